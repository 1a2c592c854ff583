/*
 * Turns an audio file into editable text through the presenter, then lets the user play the audio,
 * edit or copy the text, and send it on for dubbing. initView reads the audio path, source kind
 * and video path from the intent and asks the presenter for a token. getTokenSuccess then either
 * sends the audio straight to recognition or first converts it to PCM with FFmpeg in request().
 * Recognized fragments arrive in getTextSuccess, where they are joined into the field and stored
 * as a record. Playback shares the isPlay flag with a one-second timer that moves the seek bar,
 * and onDestroy releases the player and disposes both subscriptions.
 */
package com.v.dub.ui.mime.toText;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextAudioBinding;
import com.v.dub.entitys.WordsEntity;
import com.v.dub.ui.mime.create.AudioCreateActivity;
import com.v.dub.utils.MediaPlayerUtil;
import com.v.dub.utils.VTBStringUtils;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AudioToTextActivity extends WrapperBaseActivity<ActivityToTextAudioBinding, ToTextContract.Presenter>
        implements ToTextContract.View {

    /**
     * Audio to play and recognize; for any source other than "video" it is also the input of the
     * FFmpeg conversion.
     */
    private String audioPath;
    private MediaPlayerUtil playerUtil;
    private boolean isPlay;
    /**
     * Source kind from the intent: "video" skips the PCM conversion and files the result under
     * videoPath instead of audioPath.
     */
    private String start;
    private String videoPath;
    /**
     * Kept from getTokenSuccess because request() needs it after its asynchronous conversion
     * finishes.
     */
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_audio);
    }

    @Override
    public void initView() {
        initToolBar("音频转文字");
        playerUtil = new MediaPlayerUtil(null);
        audioPath = getIntent().getStringExtra("path");
        start = getIntent().getStringExtra("start");
        videoPath = getIntent().getStringExtra("videoPath");
        setObservable();
        createPresenter(new ToTextPresenter(this));
        // The two keys come from shared preferences and default to empty strings when missing; the
        // answer arrives in getTokenSuccess, which drives the rest of recognition.
        presenter.getToken(SharedPreferencesUtil.getString(mContext,"vtb_baidu_type_audio_identify_short_key",""),SharedPreferencesUtil.getString(mContext,"vtb_baidu_type_audio_identify_short_secret",""));
        // Caps typing at the number in R.string.max_lenght, the same value shown after the slash
        // in tvSize.
        binding.etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(getString(R.string.max_lenght)))});
        /**
         * sdk通用事件统计
         */
        VTBEventMgr.getInstance().statEventActivity(this);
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
                // If max_lenght were 5000, 12 characters would read "12/5000".
                binding.tvSize.setText(editable.length()+"/"+getString(R.string.max_lenght));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                if(StringUtils.isEmpty(binding.etText.getText().toString().trim())){
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                VTBStringUtils.copyText(mContext,binding.etText.getText().toString().trim());
                break;
            case R.id.tv_clear:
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
                // str is effectively final, so the callback below can still read it after
                // statEventCommon returns.
                String str = binding.etText.getText().toString().trim();
                if(StringUtils.isEmpty(str)){
                    ToastUtils.showShort("没有可以配音的内容");
                    return;
                }
                // Navigation waits for eventFinish; until the event manager calls it, the screen
                // stays open and nothing is passed on.
                VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        bundle.putString("text",str);
                        skipAct(AudioCreateActivity.class,bundle);
                        finish();
                    }
                });
                break;
        }
    }

    private void play(){
        // The flag is flipped first and then the icon is picked: true shows ic_stop, false shows
        // aa_bf.
        isPlay = !isPlay;
        binding.ivPlay.setImageResource(!isPlay? R.mipmap.aa_bf:R.mipmap.ic_stop);
        if(isPlay){
            // startMusic is only called while meaIsNull() reports true; otherwise rePlayMusic is
            // called on the existing player.
            if(playerUtil.meaIsNull()){
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Playback starts once the player is prepared, and the seek bar maximum
                        // and total label are set from getDuring().
                        playerUtil.rePlayMusic();
                        int duration = playerUtil.getDuring();
                        binding.seekBar.setMax(duration);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duration));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Completion resets the flag, icon, bar and time label, so the next tap
                        // starts playback again.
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
        // Each reference is checked because convert is only set when request() runs; disposing it
        // keeps a pending conversion result from reaching the views after destroy.
        if(playerUtil!=null){
            playerUtil.release();
        }
        if(observable!=null){
            observable.dispose();
        }
        if(convert!=null){
            convert.dispose();
        }
    }

    Disposable observable = null;
    /** The running conversion, disposed with the timer in onDestroy. */
    Disposable convert = null;

    /**
     * One-second interval observed on the main thread; the null check prevents a second timer.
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
                            // The bar and current time are only updated while isPlay is set and
                            // the player reports playing.
                            if(isPlay&&playerUtil.isPlaying()){
                                LogUtil.e("-------------------","定时器"+playerUtil.getcurrentduring()  );
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    } );
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getTokenSuccess(String token) {
        this.token = token;
        // For "video", audioPath goes straight to getText; any other value goes through request(),
        // which converts the file to PCM first.
        if(start.equals("video")){
            presenter.getText(mContext,token,audioPath);
        }else{
            request(audioPath);
        }

    }

    @Override
    public void getTextSuccess(List<String> data) {
        if(data!=null){
            // Fragments are joined with no separator, e.g. ["ab","cd"] becomes "abcd"; null data
            // leaves the field and stored records untouched.
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i <data.size() ; i++) {
                stringBuffer.append(data.get(i));
            }
            binding.etText.setText(stringBuffer.toString());
            // setText passes through the length filter, so this count reflects what the field
            // kept, which can be shorter than the joined string.
            binding.tvSize.setText(binding.etText.getText().length()+"/"+getString(R.string.max_lenght));
            if(start.equals("video")){
                // The record is filed under the video for the "video" source and under the audio
                // file otherwise, always with the full joined text.
                VTBStringUtils.insert(mContext,videoPath,stringBuffer.toString(),"type_text_video");
            }else{
                VTBStringUtils.insert(mContext,audioPath,stringBuffer.toString(),"type_text_audio");
            }
        }
    }

    @Override
    public void requestBitmapSuccessOnGeneral(List<WordsEntity> data) {

    }

    //将音频转为pcm文件后进行语音识别
    private void request(String audioPath) {
        // The dialog is hidden in the subscriber below once a path, or an empty path, arrives.
        showLoadingDialog();
        convert = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String dstPath = "";
                try{

                    // Output name is the base folder, the long from currentDateParserLong(), and
                    // ".pcm".
                    dstPath = VtbFileUtil.getBaseFilePath(mContext,"dearxy")+File.separator + VTBTimeUtils.currentDateParserLong() + ".pcm";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // Asks FFmpeg for raw signed 16-bit little-endian samples, one channel at
                    // 16000 Hz, and overwrites any existing output because of -y.
                    String cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s",audioPath, dstPath);
                    // A one-element array lets the anonymous listener write the result code; it
                    // stays -1 if onEnd has not run by the time executeSync returns, and that
                    // counts as failure.
                    final int[] code = {-1};
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }
                        @Override
                        public void onProgress(int progress, int maxProgress) {
                            LogUtil.e("--------------------",progress+"onProgress"+maxProgress);
                        }

                        @Override
                        public void onMsg(String message) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            code[0] = resultCode;
                        }
                    });
                    // A conversion that ended with a code other than 0 is reported as an empty
                    // path too.
                    emitter.onNext(code[0] == 0 ? dstPath : "");
                }catch (Exception e){
                    // An exception also emits an empty path, so the subscriber still gets a value,
                    // hides the dialog and shows the error toast.
                    e.printStackTrace();
                    dstPath = "";
                    emitter.onNext(dstPath);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                       hideLoadingDialog();
                       // A non-empty path goes to recognition with the saved token; an empty one
                       // shows toast_warn_error_04 formatted with the conversion label.
                       if(!StringUtils.isEmpty(path)){
                           LogUtil.e("------------------",path);
                           presenter.getText(mContext,token,path);
                       }else{
                           ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04),"格式转换"));
                       }
                    }
                });

    }

}
