/*
 * Hosts five tab fragments, each of which reports a picked file through setPath, and acts on that
 * file when the save button is pressed. With no "type" extra, the chosen audio goes back to the
 * caller as an activity result. For the two known types, the file is converted to another format
 * or reversed by FFmpeg on an io thread, and the output opens in AeAudioShowActivity. A non-audio
 * pick is first extracted to WAV by getAudio, whose output re-enters start. The fragments read the
 * duration bounds through getMinTime/getMaxTime, and downloads go through the presenter back to
 * downMusicSuccess and the second tab.
 */
package com.lib.audioedit.mime.audioList;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.audioedit.R;
import com.lib.audioedit.common.AEConstants;
import com.lib.audioedit.databinding.AeActivityAudioListBinding;
import com.lib.audioedit.mime.banzou.AeAudioShowActivity;
import com.lib.audioedit.utils.FileUtils;
import com.lib.audioedit.utils.VTBStringUtils;
import com.lib.audioedit.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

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

public class AeAudioListActivity extends WrapperBaseActivity<AeActivityAudioListBinding, AeAudioListContract.Presenter> implements AeAudioListContract.View {

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Lower duration bound, replaced in initView by the "mintime" extra; the fragment compares it
     * with MediaStore durations in milliseconds, so the default is 2 seconds.
     */
    private long minTime = 2000;
    /**
     * Upper duration bound, replaced by the "maxtime" extra; 3600000 ms is one hour.
     */
    private long maxTime = 3600000;
    /**
     * Last file reported by a tab through setPath; empty until a tab reports, which blocks the
     * save button.
     */
    private String filePath;
    /**
     * True means filePath can go straight to start; false sends it through getAudio for WAV
     * extraction first.
     */
    private boolean isAudio;
    /**
     * Empty or null selects pick mode in start; "type_transformation" and "type_inverted" select
     * the two FFmpeg jobs.
     */
    private String type;
    /**
     * Format chooser shown over the save button in conversion mode; its picked entry's key becomes
     * the target format.
     */
    private SingleSelectedPop pop;
    /**
     * Kept apart from the other tabs because downMusicSuccess forwards finished downloads to it.
     */
    private AeSoundEffectFragment fraTwo;
    /** The running FFmpeg job, disposed when the screen is destroyed. */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.ae_activity_audio_list);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void initView() {
        pop = new SingleSelectedPop(mContext);
        // Both bounds arrive as int extras and are widened to long, so a caller cannot pass more
        // than Integer.MAX_VALUE milliseconds.
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 3600000);
        type = getIntent().getStringExtra("type");
        // The toolbar title follows the mode; a type other than the two listed here gets no
        // initToolBar call.
        if (StringUtils.isEmpty(type)) {
            initToolBar("请选择音频");
        } else {
            if ("type_transformation".equals(type)) {
                initToolBar(getString(R.string.text_format_conversion));
            } else if ("type_inverted".equals(type)) {
                initToolBar(getString(R.string.text_invert));
            }
        }
        setToolBarBg(null);
        initTabs();
        createPresenter(new AeAudioListPresenter(this));
    }


    @Override
    public void bindEvent() {
        // Routes every click in the bound layout to onClickCallback, which only reacts to tv_save.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_save) {
            // Nothing picked yet: warn instead of starting a job.
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils.showShort(getString(R.string.toast_warn_file));
            } else {
                // For example, a tab that reports isAudio false leads to getAudio, and that method
                // calls start itself once the WAV exists.
                if (isAudio) {
                    start(filePath);
                } else {
                    getAudio(filePath);
                }
            }
        }
    }

    private void initTabs() {
        // Adapter, page limit and tab listener are set up once; later calls only rebuild the
        // fragments and the mediator below.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With five pages, a limit of 4 keeps every page alive from any position, so a tab's
            // loaded list survives swiping away.
            binding.viewPager.setOffscreenPageLimit(4);
            // Recolours the tab text on selection; the casts rely on onConfigureTab having set a
            // TextView as each tab's custom view.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorBlack1D0, null));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorBlack756, null));

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Drops any previous fragments so a repeated call cannot stack a second set of five pages.
        v2Adapter.clearAllFragment();
        // Titles are read by position in onConfigureTab, so their order must match the addFragment
        // order below.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("媒体库");
        mTitle.add("音效库");
        mTitle.add("视频");
        mTitle.add("录音");
        mTitle.add("剪辑");
        AeAudioListFragment fragmentOne = AeAudioListFragment.newInstance();
        fraTwo = AeSoundEffectFragment.newInstance();
        AeVideoListFragment fragmentThree = AeVideoListFragment.newInstance();
        AeRecorderListFragment fragmentFour = AeRecorderListFragment.newInstance("type_establish");
        AeRecorderListFragment fragmentFive = AeRecorderListFragment.newInstance("type_cropping");
        v2Adapter.addFragment(fragmentOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fragmentThree);
        v2Adapter.addFragment(fragmentFour);
        v2Adapter.addFragment(fragmentFive);
        // The old mediator is detached before a new one attaches, so only one mediator drives the
        // tab layout.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                String str = mTitle.get(position);
                TextView tv = new TextView(mContext);
                tv.setText(str);
                tv.setTextColor(getResources().getColor(R.color.colorBlack756, null));
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
            }
        });
        mMediator.attach();
        // Tells the pager that its fragment set was replaced.
        v2Adapter.notifyDataSetChanged();
    }

    private void startTransformation(String path, String format) {
        // Same target as source, e.g. "a.mp3" with format "mp3", is refused before any work or
        // dialog starts.
        if (path.endsWith(format)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Output name is the save folder, the conversion label, a timestamp, then "."
                    // and the format, e.g. ".../<label><time>.wav".
                    String savePath = FileUtils.getSavePath(mContext)
                            + File.separator
                            + getString(R.string.text_format_conversion)
                            + VTBTimeUtils.currentDateParserLong()
                            + "."
                            + format;
                    StringBuilder cmd = new StringBuilder();
                    // Each supported format has its own FFmpeg template with two %s slots, filled
                    // by getFFmpegCmd with the input path and then savePath.
                    if (format.equals("wav")) {
                        cmd.append("ffmpeg -i %s -f wav %s");
                    } else if (format.equals("mp3")) {
                        cmd.append("ffmpeg -i %s -f mp3 -acodec libmp3lame %s");
                    } else if (format.equals("aac")) {
                        cmd.append("ffmpeg -i %s -acodec aac -strict experimental -y %s");
                    } else if (format.equals("m4a")) {
                        cmd.append("ffmpeg -i %s %s");
                    } else if (format.equals("flac")) {
                        cmd.append("ffmpeg -i %s -acodec flac -compression_level 12 %s");
                    }
                    // A format outside these five leaves the builder empty, which is reported as a
                    // failure through an empty emission.
                    if (StringUtils.isEmpty(cmd.toString())) {
                        emitter.onNext("");
                    } else {
                        // executeSync blocks this io thread, so savePath is emitted only after
                        // FFmpeg returns, and only when it ended with code 0.
                        final int[] code = {-1};
                        // code starts at -1, so a run whose onEnd never fires counts as a failure.
                        new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd.toString(), path, savePath), new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int total) {
                                LogUtil.e("--------------------", progress + "onProgress" + total);
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, String resultMsg) {
                                code[0] = resultCode;
                            }
                        });
                        emitter.onNext(code[0] == 0 ? savePath : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // Runs on the main thread; an empty string from the io side means any failure,
                // including a caught exception.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(o)) {
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), getString(R.string.text_format_conversion)));
                    LogUtil.e("------------------", o);
                    // Records the output under the conversion tag before opening it in the result
                    // screen and closing this picker.
                    VTBStringUtils.insert(mContext, o, "type_transformation");
                    Bundle bundle = new Bundle();
                    bundle.putString("path", o);
                    skipAct(AeAudioShowActivity.class, bundle);
                    finish();
                } else {
                    // Failure toast built from the shared error template and this job's label.
                    ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_format_conversion)));
                }
            }
        });

    }


    private void startInverted(String path) {
        showLoadingDialog();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output keeps the suffix that VTBStringUtils.getFormat derives from the
                    // source path, so the reversed file has the input's format.
                    String savePath = FileUtils.getSavePath(mContext)
                            + File.separator
                            + "音频倒放_"
                            + VTBTimeUtils.currentDateParserLong()
                            + VTBStringUtils.getFormat(path);
                    final int[] code = {-1};
                    // "reverse" reverses video frames and "areverse" reverses the audio track; the
                    // result code is captured as in startTransformation.
                    new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf reverse -af areverse -preset superfast %s", path, savePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int total) {
                            LogUtil.e("--------------------", progress + "onProgress" + total);
                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            code[0] = resultCode;
                        }
                    });
                    // Only a zero exit code yields savePath; an unset code (-1) or an error code
                    // yields the empty failure value.
                    emitter.onNext(code[0] == 0 ? savePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(o)) {
                    ToastUtils.showShort(String.format(getString(R.string.alert_title_success), getString(R.string.text_invert)));
                    LogUtil.e("------------------", o);
                    // Same success path as conversion, but recorded under the reversal tag.
                    VTBStringUtils.insert(mContext, o, "type_inverted");
                    Bundle bundle = new Bundle();
                    bundle.putString("path", o);
                    skipAct(AeAudioShowActivity.class, bundle);
                    finish();
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_invert)));
                }
            }
        });

    }

    /**
     * Read by AeAudioListFragment on its io thread while it filters MediaStore rows.
     */
    public long getMinTime() {
        return minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void start(String path) {
        // Pick mode: confirm, describe the file as an AudioItemBaseEntity, return it with
        // RESULT_OK under "audio", and close.
        if (StringUtils.isEmpty(type)) {
            File file = new File(path);
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否选择 :" + file.getName(), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    AudioItemBaseEntity item = new AudioItemBaseEntity();
                    item.setLastModified(file.lastModified());
                    item.setUrl(path);
                    item.setTitle(file.getName());
                    // Duration is read from the file itself and then formatted as text.
                    item.setDuration(VTBStringBaseUtils.formatTime2(VTBStringUtils.getLocalVideoDuration(path)));
                    // The type comes from the extension in this order; for example ".ogg" gives
                    // "ogg", and any other extension gives "0".
                    item.setType(path.endsWith(".mp3") ? "mp3" : path.endsWith(".wav")
                            ? "wav" : path.endsWith(".m4a")
                            ? "m4a" : path.endsWith(".ogg") ? "ogg" : path.endsWith(".aac")
                            ? "aac" : path.endsWith(".flac") ? "flac" : "0");
                    Intent intent = new Intent();
                    intent.putExtra("audio", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            return;
        } else {
            // Job mode: the confirm text appends the current toolbar title, which initView set
            // from the type.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始" + getTopicTitle().getText().toString(), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if ("type_transformation".equals(type)) {
                        // Conversion asks for a target format first; each entry's key is passed as
                        // the format, so the keys must be among the five that startTransformation
                        // knows.
                        pop.showPop(binding.tvSave, AEConstants.getFormatList(), null, new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position, Object object) {
                                SingleSelectedEntity entity = (SingleSelectedEntity) object;
                                startTransformation(path, entity.getKey());
                            }
                        });
                    } else if ("type_inverted".equals(type)) {
                        startInverted(path);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Called by the tab fragments; the label shows the file name taken from the path.
     */
    public void setPath(String path, boolean isAudio) {
        this.isAudio = isAudio;
        this.filePath = path;
        binding.tvSeName.setText(new File(filePath).getName());
    }

    /**
     * Variant for callers that supply their own display name instead of the file name.
     */
    public void setPath(String path, boolean isAudio, String name) {
        this.isAudio = isAudio;
        this.filePath = path;
        binding.tvSeName.setText(name);
    }


    private void getAudio(String pa) {
        showLoadingDialog();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Extraction always writes a new timestamped .wav file in the save folder.
                String savePath = FileUtils.getSavePath(mContext)
                        + File.separator
                        + "音频提取_"
                        + VTBTimeUtils.currentDateParserLong()
                        + ".wav";
                final int[] code = {-1};
                // The command produces mono, 16 kHz, 16-bit little-endian PCM; the final "-f wav"
                // sets the output container to WAV.
                new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", pa, savePath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        LogUtil.e("--------------------", progress + "onProgress" + total);
                    }

                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                        code[0] = resultCode;
                    }
                });
                // Unlike the other jobs, there is no try/catch here, so a thrown exception reaches
                // the error consumer below instead of an empty emission.
                emitter.onNext(code[0] == 0 ? savePath : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(path)) {
                    // Registers the new WAV with the gallery, then calls start with it, so in pick
                    // mode the returned item points at the extracted file, not the original pick.
                    VTBStringUtils.updateGallery(mContext, path);
                    start(path);
                } else {
                    ToastUtils.showShort(getString(R.string.toast_warn_error_save_03));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.toast_warn_error_save_03));
            }
        });
    }


    public void downMusic(String path, String title, int po) {
        // The presenter answers through downMusicSuccess with the same position.
        presenter.downMusic(mContext, path, title, po);
    }

    @Override
    public void downMusicSuccess(String path, int po) {
        // An empty path means the download failed; otherwise the sound-effect tab gets the file
        // for row po.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShort(getString(R.string.toast_warn_error_save));
        } else {
            fraTwo.setDownload(path, po);
        }
    }

    @Override
    public void hideLoading() {
        // Lets the presenter close the loading dialog.
        hideLoadingDialog();
    }
}
