/*
 * Shows a saved text-to-audio record: its text fills the editable field, and its audio file can be
 * played, paused and followed on a seek bar. initView reads the record from the intent and starts
 * a one-second timer. play() drives playerUtil and flips the isPlay flag, and the timer reads that
 * flag to move the seek bar. The go button passes the trimmed text to AudioCreateActivity, and
 * onDestroy releases the player and stops the timer.
 */
package com.v.dub.ui.mime.toText;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextAudioBinding;
import com.v.dub.ui.mime.create.AudioCreateActivity;
import com.v.dub.utils.MediaPlayerUtil;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AudioShowActivity extends WrapperBaseActivity<ActivityToTextAudioBinding, BasePresenter> {
    /**
     * Record passed under the intent key "text"; when it is null the field stays empty and play()
     * returns without touching the icon or the player.
     */
    private RecordToAudioEntity recordEntity;
    private MediaPlayerUtil playerUtil;
    /**
     * Set by each tap in play(), cleared on completion, and read by the timer, so the seek bar
     * only moves while this flag and the player both report playback.
     */
    private boolean isPlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_audio);
    }

    @Override
    public void initView() {
        initToolBar("文字转音频");
        // The player is built empty; a file is only given to it when play() calls startMusic.
        playerUtil = new MediaPlayerUtil(null);
        recordEntity = (RecordToAudioEntity) getIntent().getSerializableExtra("text");
        setObservable();
        if(recordEntity != null){
            binding.etText.setText(recordEntity.getText());
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter against a fixed 10000, e.g. 25 characters reads "25/10000"; no length
                // filter is installed on the field here.
                binding.tvSize.setText(editable.length()+"/10000");
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        String text;
        switch (view.getId()){
            case R.id.tv_copy:
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows a toast instead of copying.
                if(StringUtils.isEmpty(binding.etText.getText().toString().trim())){
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                VTBStringUtils.copyText(mContext,binding.etText.getText().toString().trim());
                break;
            case R.id.tv_clear:
                // The field is only cleared after the user confirms; cancel leaves the text as it
                // is.
                DialogUtil.showConfirmRreceiptDialog(mContext,  "", "点击确定清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        binding.etText.setText("");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.tv_go:
                // Trimmed text is sent on, and finish() after skipAct removes this screen from the
                // back stack.
                text = binding.etText.getText().toString().trim();
                if(StringUtils.isEmpty(text)){
                    ToastUtils.showShort("没有可以配音的内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("text",text);
                skipAct(AudioCreateActivity.class,bundle);
                finish();
                break;
        }
    }

    private void play(){
        if(recordEntity==null){
            return;
        }
        // Each tap flips the flag first and then picks the icon: true shows ic_stop, false shows
        // aa_bf. Starting from false, tap one sets true and plays, and tap two sets false and
        // calls pauseMusic.
        isPlay = !isPlay;
        binding.ivPlay.setImageResource(!isPlay? R.mipmap.aa_bf:R.mipmap.ic_stop);
        if(isPlay){
            // startMusic is only called while meaIsNull() reports true; otherwise rePlayMusic is
            // called on the existing player.
            if(playerUtil.meaIsNull()){
                playerUtil.startMusic(recordEntity.getFilePath(), new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Playback begins once the player is prepared, and both the seek bar
                        // maximum and the total-time label come from getDuring().
                        playerUtil.rePlayMusic();
                        int duration = playerUtil.getDuring();
                        binding.seekBar.setMax(duration);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duration));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The flag, icon, bar and current-time label are reset, so the next tap
                        // takes the isPlay-true branch again.
                        isPlay = false;
                        binding.ivPlay.setImageResource(!isPlay? R.mipmap.aa_bf:R.mipmap.ic_stop);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00"+":"+"00");
                    }
                });
            }else{
                playerUtil.rePlayMusic();
            }
        }else{
            playerUtil.pauseMusic();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without the dispose, the interval would keep ticking and touch binding after the screen
        // is destroyed.
        if(playerUtil!=null){
            playerUtil.release();
        }
        if(observable!=null){
            observable.dispose();
        }
    }

    Disposable observable = null;

    /**
     * Ticks every second on the io scheduler and is delivered on the main thread so it can update
     * views; the null check keeps a second call from starting a second timer.
     */
    private void setObservable(){
        if(observable == null){
            observable = Observable
                    .interval(1, TimeUnit.SECONDS )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Ticks while paused or finished do nothing, so the bar holds its last
                            // position.
                            if(isPlay&&playerUtil.isPlaying()){
                                LogUtil.e("-------------------","定时器"+playerUtil.getcurrentduring()  );
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    } );
        }
    }
}
