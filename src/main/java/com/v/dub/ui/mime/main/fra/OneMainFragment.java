/*
 * Serves as the home tab: each tapped entry either opens a screen directly or first asks for
 * storage permission, then lets the user pick a video, audio, document or image and forwards the
 * chosen path to a conversion screen. Picking a video runs an FFmpeg extraction on an io thread,
 * and the resulting WAV is validated on the main thread before the audio-to-text screen opens. The
 * three activity-result launchers are registered as field initializers, and each turns a returned
 * list item into extras for the next screen. initTabs builds a three-page pager whose custom tab
 * views are recolored on selection.
 */
package com.v.dub.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.v.dub.R;
import com.v.dub.databinding.FraMainOneBinding;
import com.v.dub.entitys.WordItem;
import com.v.dub.ui.mime.create.AudioCreateActivity;
import com.v.dub.ui.mime.toText.AudioToTextActivity;
import com.v.dub.ui.mime.toText.WebsiteToTextActivity;
import com.v.dub.ui.mime.toText.WordListActivity;
import com.v.dub.ui.mime.toText.WordToTextActivity;
import com.v.dub.utils.FileUtils;
import com.v.dub.utils.GlideEngine;
import com.v.dub.utils.VTBStringUtils;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AudioListBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the shared base presenter type; this fragment's own work is in the click handler, the
 * launchers and getAudio.
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * Stays null until initView runs, so getAudio depends on the view having been set up first.
     */
    private FFmpegHandler ffmpegHandler = null;
    /** The running extraction, disposed when the fragment is destroyed. */
    private Disposable disposable;
    /**
     * Takes no arguments, so no Bundle is attached to the new fragment.
     */
    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }



    @Override
    public void initView() {
        // Creates the handler that getAudio later uses from its io-thread subscription.
        ffmpegHandler = new FFmpegHandler(null);
        initTabs();
        // Hands the container5 view to the event manager each time the view is set up.
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this tab is reported again, not only the first
        // display.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null until a video has been picked; disposing stops the subscriber from
        // receiving a result or error after the fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        // The layout decides which views route taps here; ids without a matching case below are
        // ignored.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only tv_05 and iv_create open screens directly; every other branch first asks for
        // storage permission.
        switch (v.getId()){
            case R.id.iv_create:
                skipAct(AudioCreateActivity.class);
                break;
            case R.id.tv_01://视频提取音频
                // The callback acts only when all listed permissions are granted; on denial the
                // tap does nothing.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted){
                            // The album returns at most one video lasting between 2 and 60
                            // seconds, and the same 2-second floor is checked again on the
                            // extracted audio.
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.wylisten.onevtbnbgo.fileProvider")
                                    .setVideo(true)
                                    .onlyVideo()
                                    .setVideoMinSecond(2)
                                    .setVideoMaxSecond(60)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Count is limited to 1, so index 0 is the only
                                            // selection.
                                            String path = photos.get(0).path;
                                            getAudio(path);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                },"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");

                break;
            case R.id.tv_02:
                // Opens the audio picker with duration bounds in milliseconds (60 * 1000 = 60000
                // and 2 * 1000 = 2000); launcherS handles the returned item.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted){
                                    Intent intent = new Intent(mContext, AudioListBaseActivity.class);
                                    intent.putExtra("maxtime", 60 * 1000);
                                    intent.putExtra("mintime",  2 * 1000);
                                    launcherS.launch(intent);
                                }
                            }
                        },"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");


                break;
            case R.id.tv_03:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted){
                                    // The picked document comes back through launcher, which keeps
                                    // the item's own type.
                                    Intent intent = new Intent(mContext, WordListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        },"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_04:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted){
                                    // Picks a single image; the crop screen is opened from the
                                    // selection.
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                            .setCount(1)
                                            .setFileProviderAuthority("com.wylisten.onevtbnbgo.fileProvider")
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // The crop output is named by the current
                                                    // millisecond timestamp plus .jpg in the base
                                                    // folder, so repeated crops don't overwrite each
                                                    // other; UCrop started with a Context delivers its
                                                    // result to the host activity, not to this fragment.
                                                    UCrop.of(photos.get(0).uri,
                                                                    Uri.fromFile(new File(
                                                                            VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name)),
                                                                            System.currentTimeMillis()+ ".jpg")
                                                            ))
                                                            .start(mContext);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        },"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_05:
                // Needs no permission and waits for no result.
                skipAct(WebsiteToTextActivity.class);
                break;
            case R.id.tv_06:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted){
                                    // Same list screen as tv_03, but the "start" extra is "srt"
                                    // and launcher2 forces the srt type on the result.
                                    Intent intent = new Intent(mContext, WordListActivity.class);
                                    intent.putExtra("start", "srt");
                                    launcher2.launch(intent);
                                }
                            }
                        },"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");
                break;
        }
    }

    /**
     * Shows the loading dialog, converts the video at pa to WAV on an io thread, then validates
     * the file on the main thread and opens AudioToTextActivity with the audio path, a "video"
     * start marker and the source video path. A second call replaces the stored disposable with
     * the new subscription.
     */
    private void getAudio(String pa) {
        showLoadingDialog();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                 // A timestamp names each output file, so successive extractions write new WAV
                 // files instead of reusing one.
                 String outAudio = VtbFileUtil.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";

                // Extract the video's audio track as mono 16 kHz 16-bit PCM WAV
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", pa, outAudio), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int progressTime) {
                        // Progress is only logged; the loading dialog shows no percentage.
                        LogUtil.e("--------------------", progress+"onProgress"+progressTime);
                    }

                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onEnd(int result, String resultMsg) {

                    }
                });

                // The path is emitted whatever the command produced, leaving the subscriber to
                // check that a usable file exists.
                emitter.onNext(outAudio);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Closed before branching, so the dialog ends on every outcome.
                        hideLoadingDialog();

                        if (!StringUtils.isEmpty(s)){
                            // Requires the file to exist and last at least 2000 ms; a 1500 ms
                            // extraction, for example, fails the check and shows the toast.
                            if (FileUtils.isPathExist(s) && VTBStringBaseUtils.getLocalVideoDuration(s) >= 2 * 1000){
                                Bundle bundle=new Bundle();
                                bundle.putString("path",s);
                                // Marks the audio as coming from a video, while videoPath carries
                                // the original file.
                                bundle.putString("start","video");
                                bundle.putString("videoPath", pa);
                                skipAct(AudioToTextActivity.class, bundle);
                            } else {
                                ToastUtils.showShort("音频文件无效,请选择合适的视频文件");
                            }
                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "音频提取"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception raised during the background extraction ends here with the
                        // same error toast as an empty path.
                        hideLoadingDialog();
                        ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "音频提取"));
                    }
                });

    }

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. Only RESULT_OK with a non-null "word" extra opens
     * WordToTextActivity, passing the item's path and its own type; a cancel or missing extra does
     * nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK){
                if (result.getData() != null){
                    WordItem serializableExtra= (WordItem) result.getData().getSerializableExtra("word");
                    if (serializableExtra != null){
                        Bundle bundle=new Bundle();
                        bundle.putString("path",serializableExtra.getPath());
                        bundle.putString("type",serializableExtra.getType());
                        skipAct(WordToTextActivity.class, bundle);
                    }
                }
            }
        }
    });

    /**
     * Handles results from the tv_06 list; unlike launcher, the type is always "srt" whatever the
     * item reports.
     */
    private ActivityResultLauncher launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK){
                if (result.getData() != null){
                    WordItem serializableExtra= (WordItem) result.getData().getSerializableExtra("word");
                    if (serializableExtra != null){
                        Bundle bundle=new Bundle();
                        bundle.putString("path",serializableExtra.getPath());
                        bundle.putString("type","srt");
                        skipAct(WordToTextActivity.class, bundle);
                    }
                }
            }
        }
    });

    /**
     * Reads the picked audio from the "audio" extra and opens AudioToTextActivity with its URL as
     * the path and "audio" as the start marker; a cancel or missing extra does nothing.
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK){
                if (result.getData() != null){
                    AudioItemBaseEntity serializableExtra= (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                    if (serializableExtra != null){
                        LogUtil.e("----------------", serializableExtra.getUrl());
                        Bundle bundle=new Bundle();
                        bundle.putString("path",serializableExtra.getUrl());
                        bundle.putString("start","audio");
                        skipAct(AudioToTextActivity.class, bundle);
                    }
                }
            }
        }
    });

    /**
     * Null until the first initTabs call, which uses that to run the one-time pager and listener
     * setup once.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later initTabs can detach the old mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;
    /**
     * Only the first call creates the adapter and tab listener; every call clears and refills the
     * three pages and rebinds the tabs.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // With three pages and a limit of 4, every page stays created, so switching tabs
            // doesn't rebuild them.
            binding.viewpager.setOffscreenPageLimit(4);

            // The casts assume each tab's custom view is the TextView set in onConfigureTab;
            // selection turns it orange and deselection turns it grey.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorOrangeFC6, null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorGrey645, null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }

        // Clearing first keeps repeated calls from stacking duplicate pages.
        v2Adapter.clearAllFragment();
        // Title order must match the order pages are added, since the mediator indexes this list
        // by page position.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("文件记录");
        mTitle.add("语音记录");
        mTitle.add("编辑记录");


        FileToTextFragment oneFragment = FileToTextFragment.newInstance("file");
        TextToAudioFragment audioFragment = TextToAudioFragment.newInstance("audio");
        RecordAudioFragment audioFragment2 = RecordAudioFragment.newInstance();


        v2Adapter.addFragment(oneFragment);
        v2Adapter.addFragment(audioFragment);
        v2Adapter.addFragment(audioFragment2);


        // Detaching stops the old mediator from keeping the tab layout and pager in sync before it
        // is replaced.
        if (mMediator != null)
            mMediator.detach();
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Position runs 0 to 2, matching the three titles.
                String s = mTitle.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(s);
                // Every tab starts grey, and the selection listener recolors whichever tab is
                // active.
                textView.setTextColor(getResources().getColor(R.color.colorGrey645, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();

        // Tells the pager that the page list was rebuilt after the clear and refill.
        v2Adapter.notifyDataSetChanged();
    }
}
