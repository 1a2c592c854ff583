/*
 * Lets the user pick a decibel gain from -20 to +20 for the audio file named by the launching
 * intent, preview it and save it with a chosen name and format. Preview and save both go through
 * getAudio, which builds an ffmpeg volume command, runs it synchronously on an io thread and
 * returns the output path to the main thread. The gain and path of the last successful render are
 * kept in temp and tempPath, so a repeated preview at the same gain replays that file instead of
 * running ffmpeg again. The handler, player, dialog and popup used by the click handlers are
 * created in initView.
 */
package com.lib.audioedit.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.audioedit.R;
import com.lib.audioedit.common.AEConstants;
import com.lib.audioedit.databinding.AeActivityVolumeAdjustBinding;
import com.lib.audioedit.utils.FileUtils;
import com.lib.audioedit.utils.MediaPlayerUtil;
import com.lib.audioedit.utils.VTBStringUtils;
import com.lib.audioedit.utils.VTBTimeUtils;
import com.lib.audioedit.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class AeVolumeAdjustActivity extends BaseActivity<AeActivityVolumeAdjustBinding, BasePresenter> {

    /**
     * Created in initView with a null argument and used only for executeSync inside getAudio.
     */
    private FFmpegHandler mFFmpegHandler =null;

    private FileNameInputDialog nameDialog;
    /**
     * The builder is kept because each tv_name click sets a new name and OK listener on it before
     * showing the dialog that was created from it once.
     */
    private FileNameInputDialog.Builder nameBuilder;
    private SingleSelectedPop popwindow;
    /**
     * Read once from the intent and never overwritten, so every render starts from the source
     * file, not from an earlier output.
     */
    private String audioPath;
    private MediaPlayerUtil playerUtil;

    /**
     * Path and gain of the last successful render. temp starts at 0, the same as the slider's
     * start, and gain 0 plays the source directly, so the cached path is only looked up for
     * nonzero gains.
     */
    private String tempPath;
    private int temp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.ae_activity_volume_adjust);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        mFFmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SingleSelectedPop(mContext);
        audioPath = getIntent().getStringExtra("path");
        getIntent().getStringExtra("duration");
        // The "path" extra must be present, because new File(null) throws a NullPointerException.
        binding.tvName02.setText(new File(audioPath).getName());
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(AeVolumeAdjustActivity.this::onClickCallback);
        // A range of -20 to 20 split into 10 sections puts a mark every 4 dB. The start value of 0
        // means "no change", which both tv_save and tv_play check for.
        binding.seekVolume.getConfigBuilder()
                .min(-20)
                .max(20)
                .progress(0)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext,R.color.colorGreen20C))
                .showThumbText()
                .showSectionText()
                .build();
        binding.seekVolume.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // The label updates only when the finger lifts. Positive values get an explicit
                // plus, so 5 shows "+5" and -3 shows "-3", with the minus coming from the int
                // itself.
                if (binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+"+binding.seekVolume.getProgress()+"分贝");
                }else {
                    binding.tvSize.setText(binding.seekVolume.getProgress()+"分贝");
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // The dialog starts from the current name and format. OK only changes the displayed
            // save name, which getAudio reads later.
            nameBuilder.setName(binding.tvSaveName.getText().toString(),binding.tvSeType.getText().toString())
                    .setOkListener(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int position, Object object) {
                            binding.tvSaveName.setText(object.toString());
                            ToastUtils.showShort(String.format(getString(R.string.alert_title_success),"重命名"));
                        }
                    });
            nameDialog.show();
        }else if (id == R.id.con_se_type) {
            // The chosen entity's key becomes the format text, and getAudio uses that text as both
            // the file extension and the selector for the ffmpeg command.
            popwindow.showPop(view, AEConstants.getFormatList(), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object object) {
                    SingleSelectedEntity selectedEntity = (SingleSelectedEntity) object;
                    binding.tvSeType.setText(selectedEntity.getKey());
                }
            });
        } else if (id == R.id.tv_save) {
            // Saving at gain 0 would only copy the file unchanged, so it is refused.
            if (binding.seekVolume.getProgress()==0){
                ToastUtils.showShort("请先调整分贝数值");
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(mContext,"",getString(R.string.toast_warn_error_05),new ConfirmDialog.OnDialogClickListener(){
                @Override
                public void confirm() {
                    // Saving renders again from the source in the selected format rather than
                    // reusing the cached preview, which is always wav.
                    getAudio(audioPath,false);
                }
                @Override
                public void cancel() {

                }

            });

        } else if (id == R.id.tv_play) {
            // There are three cases: gain 0 plays the source, a gain equal to temp replays the
            // cached render, and any other gain renders a fresh wav that is played once it is
            // ready.
            if (binding.seekVolume.getProgress()==0){
                play(audioPath);
            }else {
                if (binding.seekVolume.getProgress()==temp){
                    play(tempPath);
                }else {
                    getAudio(audioPath,true);
                }
            }

        } else if (id == R.id.tv_stop) {
            if (playerUtil != null) {
                playerUtil.pauseMusic();
            }
            // Stopping only pauses the player, so a later play call goes through the toggle branch
            // in play.
            binding.tvPlay.setVisibility(View.VISIBLE);
            binding.tvStop.setVisibility(View.GONE);
        } else if (id == R.id.iv_start_reduce) {
            // At the lower bound the slider is left as it is and only the label is rewritten. From
            // -19, one press moves to -20 and shows "-20".
            if (binding.seekVolume.getProgress()<=-20){
                binding.tvSize.setText("-20分贝");
            }else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress()-1);
                if (binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+"+binding.seekVolume.getProgress()+"分贝");
                }else {
                    binding.tvSize.setText(binding.seekVolume.getProgress()+"分贝");
                }
            }

        } else if (id == R.id.iv_start_add) {
            // Mirrors the lower bound. From 19, one press gives 20 and shows "+20". Further
            // presses only rewrite the label.
            if (binding.seekVolume.getProgress()>=20){
                binding.tvSize.setText("+20分贝");
            }else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress()+1);
                if (binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+"+binding.seekVolume.getProgress()+"分贝");
                }else {
                    binding.tvSize.setText(binding.seekVolume.getProgress()+"分贝");
                }
            }
        }

    }

    private void getAudio(String path, boolean isPlay) {
        // Both outcomes of the subscriber hide this dialog.
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    String type;
                    // Previews are always rendered as wav, whatever format is selected.
                    if (isPlay){
                        type = "wav";
                    }else {
                        type = binding.tvSeType.getText().toString();
                    }

                    // A timestamp file name is used for previews, so each preview render writes a
                    // new file.
                    String savePath = FileUtils.getSavePath(mContext)+File.separator+VTBTimeUtils.currentDateParserLong()+"."+type;
                    if (!isPlay){
                        // The save name is the typed name, or a timestamp if it is empty, plus the
                        // selected extension.
                        savePath = FileUtils.getSavePath(mContext)+File.separator+ (StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():binding.tvSaveName.getText().toString())+"."+binding.tvSeType.getText().toString();
                        // An existing file is not overwritten. A timestamp is added to the name
                        // instead, so an existing "song.mp3" leads to "song<timestamp>.mp3".
                        if (FileUtils.isPathExist(savePath)){
                            savePath = FileUtils.getSavePath(mContext)+File.separator+ (StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():binding.tvSaveName.getText().toString())+VTBTimeUtils.currentDateParserLong()+"."+binding.tvSeType.getText().toString();
                        }
                    }
                    // If the format text matches none of the five types, the command template
                    // stays empty.
                    String cmd = "";
                    if (type.equals("wav")){
                        cmd = "ffmpeg -i %s -filter: volume=%ddB -f wav %s";
                    }else if (type.equals("mp3")){
                        cmd = "ffmpeg -i %s -filter: volume=%ddB -f mp3 -acodec libmp3lame %s";
                    }else if (type.equals("aac")){
                        cmd = "ffmpeg -i %s -filter: volume=%ddB -acodec aac -strict experimental -y %s";
                    }else if (type.equals("m4a")){
                        cmd = "ffmpeg -i %s -filter: volume=%ddB %s";
                    }else if (type.equals("flac")){
                        cmd = "ffmpeg -i %s -filter: volume=%ddB -acodec flac -compression_level 12 %s";
                    }
                    // Each template's placeholders are input path, integer gain in dB and output
                    // path, in that order, matching the argument order given here.
                    String[] command =VTBStringUtils.getFFmpegCmd(cmd, path, binding.seekVolume.getProgress(),savePath);

                    // This runs synchronously on the io thread chosen below, so the path is
                    // emitted only after the ffmpeg call returns, and only when it ended with 0.
                    final int[] code = {-1};
                    mFFmpegHandler.executeSync(command, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(String message) {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            // code is only set here. If onEnd is never called it stays -1 and the
                            // render counts as failed.
                            code[0] = resultCode;
                        }
                    });
                    // An empty string tells the subscriber that the render failed.
                    emitter.onNext(code[0] == 0 ? savePath : "");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resultPath) throws Exception {
                        hideLoadingDialog();
                        // A non-empty path means ffmpeg finished with code 0.
                        if (!StringUtils.isEmpty(resultPath)) {
                            LogUtil.e("------------------------", resultPath);
                            // The cache is updated after saves as well, so a later preview at the
                            // same gain plays the saved file.
                            temp = binding.seekVolume.getProgress();
                            tempPath = resultPath;
                            if (isPlay){
                                play(tempPath);
                            }else {
                                ToastUtils.showShort(getString(R.string.toast_warn_success_save));
                                // Records the saved file under the "type_volume" tag.
                                VTBStringUtils.insert(mContext,resultPath,"type_volume");
                            }

                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04),"音量调整"));
                        }
                    }
                });
    }

    private void play(String path) {
        // The first call creates the player with prepare and completion listeners. Later calls
        // toggle: a playing player is paused and the path is ignored, otherwise next is given the
        // path.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts once the file is prepared, and the play and stop buttons
                    // then swap.
                    playerUtil.rePlayMusic();
                    playerUtil.getDuring();
                    LogUtil.e("--------------", "onPrepared" + mp.isPlaying());
                    binding.tvPlay.setVisibility(View.GONE);
                    binding.tvStop.setVisibility(View.VISIBLE);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.e("--------------", "onCompletion" + mp.isPlaying());
                    // When playback ends the play button shows again, so the next tap goes back
                    // through play.
                    binding.tvPlay.setVisibility(View.VISIBLE);
                    binding.tvStop.setVisibility(View.GONE);
                }
            });

        } else {
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
            } else {
                playerUtil.next(path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released when the screen is destroyed. playerUtil can still be null here
        // if initView never ran.
        if (playerUtil != null)
            playerUtil.release();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key is consumed; other keys are not handled
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With the back key consumed, the screen is left through iv_back, which calls finish.
            return true;
        }
        return false;
    }
}
