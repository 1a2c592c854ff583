/*
 * Drives the audio and video tool grid. Every tool except tv_10 first asks for storage permission,
 * then opens a picker. Most audio tools go through start, which stores the tapped view in
 * startView and launches AeAudioListActivity for a result. When an audio item comes back, the
 * launcher callback switches on startView's id to choose the editor and passes it the path and
 * duration. The tv_04 tool instead runs an FFmpeg job on an io thread and opens its result screen
 * only when an output file was produced. startView's id is saved and restored across recreation.
 */
package com.v.dub.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.VideoEditActivity;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.audioedit.mime.audioList.AeAudioListActivity;
import com.lib.audioedit.mime.banzou.AeAccompanimentActivity;
import com.lib.audioedit.mime.banzou.AeAudioNoiseActivity;
import com.lib.audioedit.mime.banzou.AeBlankActivity;
import com.lib.audioedit.mime.banzou.AeFadeInActivity;
import com.lib.audioedit.mime.banzou.AeStereoActivity;
import com.lib.audioedit.mime.banzou.AeVariableSpeedActivity;
import com.lib.audioedit.mime.banzou.AeVolumeAdjustActivity;
import com.lib.audioedit.mime.blend.AeBlendActivity;
import com.lib.audioedit.mime.cover.AeCoverActivity;
import com.lib.audioedit.mime.cropping.AeCroppingActivity;
import com.lib.audioedit.mime.edit.AeAudioEditActivity;
import com.lib.audioedit.mime.effects.AeEffectsActivity;
import com.lib.audioedit.mime.extract.AeAudioExtractActivity;
import com.lib.audioedit.mime.splicing.AeSplicingActivity;
import com.v.dub.R;
import com.v.dub.databinding.FraMainTwoBinding;
import com.v.dub.utils.FileUtils;
import com.v.dub.utils.GlideEngine;
import com.v.dub.utils.VTBStringUtils;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Tool view whose tap started the current audio pick; its id later decides which editor gets
     * the picked file. It is set only after permission is granted.
     */
    private View startView;
    /** The running accompaniment job, disposed when the fragment is destroyed. */
    private Disposable disposable;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        // Every view wired to the layout's click variable ends up in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment gets the tool clicked before back from its saved id.
        if (savedInstanceState != null) {
            // findViewById returns null for NO_ID or for an id not found in the new view, and in
            // that case startView stays null.
            startView = view.findViewById(savedInstanceState.getInt("startView", View.NO_ID));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no accompaniment job has been started.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first tool tap, so the restore falls back to NO_ID.
        if (startView != null) {
            outState.putInt("startView", startView.getId());
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            // Each of these tools picks one audio file first; where that file goes is decided
            // later in the launcher callback from startView's id.
            case R.id.iv_audio:
            case R.id.tv_01:
            case R.id.tv_03:
            case R.id.tv_04:
            case R.id.tv_06:
            case R.id.tv_07:
            case R.id.tv_08:
            case R.id.tv_09:
            case R.id.tv_12:
            case R.id.tv_13:
            case R.id.tv_14:
            case R.id.tv_15:
                start(v, null);
                break;
            // Same picking flow as above, except that the list screen also receives a type extra.
            case R.id.tv_05:
                start(v, "type_transformation");
                break;
            case R.id.tv_11:
                start(v, "type_inverted");
                break;
            // Audio extraction starts from a single picked video instead of the audio list.
            case R.id.tv_02:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            EasyPhotos.createAlbum(mContext, false, false,
                                            new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.wylisten.onevtbnbgo.fileProvider")
                                    .setVideo(true)
                                    .onlyVideo()
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // setCount(1) limits the pick to one item, so only
                                            // entry 0 is read.
                                            String path = photos.get(0).path;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("path", path);
                                            skipAct(AeAudioExtractActivity.class, bundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            // Opens its tool directly, without a permission prompt or a picked file.
            case R.id.tv_10:
                skipAct(AeBlankActivity.class);
                break;
            case R.id.iv_video:
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            // Videos shorter than 3 seconds are kept out of the picker.
                            EasyPhotos.createAlbum(mContext, false, true,
                                            new GlideEngine())
                                    .onlyVideo()
                                    .setVideoMinSecond(3)
                                    .setCount(1)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                                            // Only videos up to 50 MB can be edited
                                            if (photos.get(0).size <= 50 * 1024 * 1024) {
                                                VideoEditActivity.startActivity(mContext, photos.get(0).path, photos.get(0).duration);
                                            } else {
                                                ToastUtils.showShort(getString(R.string.limit_size));
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
        }
    }

    /**
     * Requests storage permission and, only if it is granted, records v as startView and opens the
     * audio list for a result. An empty or null type sends no type extra.
     */
    private void start(View v, String type) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                if (isSuccess) {
                    // It is set just before the launch, so the result matches this tap even if
                    // another tool was tapped earlier.
                    startView = v;
                    Intent intent = new Intent(mContext, AeAudioListActivity.class);
                    if (!StringUtils.isEmpty(type)) {
                        intent.putExtra("type", type);
                    }
                    launcherS.launch(intent);
                }
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * It is registered in a field initializer, so registration happens before the fragment is
     * created, which registerForActivityResult requires.
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick, missing data or a missing audio extra all end here with
                    // nothing opened.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent i = result.getData();
                        if (i != null) {
                            // The picked item comes back as a Serializable under the key audio.
                            AudioItemBaseEntity  entity = (AudioItemBaseEntity) i.getSerializableExtra("audio");
                            if (entity != null) {
                                LogUtil.e("----------------", entity.getUrl());
                                Bundle bundle = new Bundle();
                                bundle.putString("path", entity.getUrl());
                                // duration is passed on as the entity's string value.
                                bundle.putString("duration", entity.getDuration());
                                switch (startView.getId()) {
                                    case R.id.iv_audio:
                                        skipAct(AeAudioEditActivity.class, bundle);
                                        break;
                                    case R.id.tv_01:
                                        skipAct(AeSplicingActivity.class, bundle);
                                        break;
                                    case R.id.tv_09:
                                        skipAct(AeFadeInActivity.class, bundle);
                                        break;
                                    case R.id.tv_08:
                                        skipAct(AeEffectsActivity.class, bundle);
                                        break;
                                    case R.id.tv_07:
                                        skipAct(AeVariableSpeedActivity.class, bundle);
                                        break;
                                    case R.id.tv_15:
                                        skipAct(AeCroppingActivity.class, bundle);
                                        break;
                                    case R.id.tv_14:
                                        skipAct(AeVolumeAdjustActivity.class, bundle);
                                        break;
                                    case R.id.tv_13:
                                        skipAct(AeStereoActivity.class, bundle);
                                        break;
                                    case R.id.tv_12:
                                        skipAct(AeCoverActivity.class, bundle);
                                        break;
                                    case R.id.tv_06:
                                        skipAct(AeAudioNoiseActivity.class, bundle);
                                        break;
                                    case R.id.tv_03:
                                        skipAct(AeBlendActivity.class, bundle);
                                        break;
                                    // tv_04 does not open a screen at once; it first extracts the
                                    // accompaniment from the picked file.
                                    case R.id.tv_04:
                                        startAccompaniment(entity.getUrl());
                                        break;
                                }
                            }
                        }
                    }
                }
            });

    /**
     * Shows a loading dialog and runs the FFmpeg command off the main thread. Back on the main
     * thread, it either opens AeAccompanimentActivity with the output path or shows an error
     * toast. Failure is signalled by an empty string rather than by onError, so the single success
     * consumer handles both outcomes.
     */
    private void startAccompaniment(String path) {
        showLoadingDialog();
        // Keeping the Disposable lets onDestroy stop delivery once the fragment is gone.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Invert one channel and mix down to mono so centred vocals cancel out
                    String cmd;
                    // The .wav extension decides the container FFmpeg writes the output in.
                    String mesPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // getFFmpegCmd fills the two %s slots with the input path and then the output
                    // path.
                    cmd = "ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s";
                    cmd = VTBStringUtils.getFFmpegCmd(cmd, path, mesPath);
                    FFmpegHandler handler = new FFmpegHandler(null);
                    // This runs synchronously on the io thread, so mesPath is emitted only after
                    // the call returns, and only when it ended with code 0.
                    final int[] code = {-1};
                    handler.executeSync(cmd, new OnHandleListener() {

                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {

                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            LogUtil.e("--------------------", "onEnd");
                            code[0] = resultCode;
                        }

                        @Override
                        public void onMsg(String msg) {
                        }
                    });
                    // Any non-zero code emits an empty string, which the subscriber treats as a
                    // failed extraction.
                    emitter.onNext(code[0] == 0 ? mesPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // An empty s means the job failed, and toast_warn_error_04 is then
                        // formatted with this tool's label.
                        if (!StringUtils.isEmpty(s)) {
                            LogUtil.e("------------------", s);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", s);
                            skipAct(AeAccompanimentActivity.class, bundle);
                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "伴奏提取"));
                        }
                    }
                });
    }
}
