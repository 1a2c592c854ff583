/*
 * Shows the current track of MusicService and lets the user control it. onCreate starts a
 * background loop that posts an UPDATE message each second carrying the service's track index. The
 * main-thread handler then refreshes the title, duration and seek-bar range whenever that index
 * changes, and the elapsed time and progress on every tick. Buttons act through the MusicBinder
 * received from the bound connection, while the seek bar reads and writes the service's static
 * MediaPlayer directly. onDestroy unbinds and interrupts the loop.
 */
package com.v.dub.ui.mime.play;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.v.dub.R;
import com.v.dub.databinding.ActivityMusicPlayBinding;
import com.v.dub.entitys.MusicEntity;
import com.v.dub.utils.MusicUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class MusicPlayActivity extends BaseActivity<ActivityMusicPlayBinding, BasePresenter>  {

    /**
     * Message code that the handler checks before refreshing the screen.
     */
    private static final int UPDATE = 0x0;
    private TextView seek_start;
    private TextView seek_end;
    private SeekBar sb;
    // 音乐信息
    private int pos = -1;
    public static final String KEY = "music";
    // 音乐连接binder
    private MusicService.MusicBinder binder;
    // 音乐模式：0.顺序播放 1.单曲循环 2.随机播放
    private int mode = 0;

    private Thread myThread;
    private ObjectAnimator animator;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_music_play);
        // The loop needs only the static mediaPlayer, not the binder, so it can start before the
        // connection exists.
        myThread = new Thread(new MyThread());
        myThread.start();
        Intent bintent = new Intent(MusicPlayActivity.this,MusicService.class);
        // BIND_AUTO_CREATE creates the service if needed, but the binder arrives later and
        // asynchronously in onServiceConnected; onClickCallback guards against it still being
        // null.
        bindService(bintent,connection,Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initView() {
        // initDatas writes through binding directly, so it does not depend on the fields assigned
        // below.
        initDatas();
        sb = binding.seekBar;
        seek_start = binding.seekStart;
        seek_end = binding.seekEnd;
    }

    @Override
    public void bindEvent() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser){
                    // Progress is in milliseconds, because initMediaPlayer sets the seek bar
                    // maximum to the player's duration.
                    MusicService.mediaPlayer.seekTo(progress);
                    binding.play.setImageResource(R.mipmap.play);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is dragged, and onStopTrackingTouch starts it on
                // release, whatever its state was before the drag.
                MusicService.mediaPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicService.mediaPlayer.start();
            }
        });
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Until the service is connected, only the back button acts.
        if (binder == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.mode:
                // Each tap advances the mode 0 → 1 → 2 → 0, switching the icon and the matching
                // service flag together.
                if (mode == 0){
                    mode++;
                    binding.mode.setImageResource(R.mipmap.xh_dq);
                    binder.setSinglePlay();
                } else if(mode == 1){
                    mode++;
                    binding.mode.setImageResource(R.mipmap.xh_sj);
                    binder.setRandomPlay();
                } else if(mode == 2){
                    mode = 0;
                    binding.mode.setImageResource(R.mipmap.xh_sx);
                    binder.setSequencePlay();
                }
                break;
            case R.id.last:
                binder.previousMusic();
                // Refreshes the names at once. The new track is still preparing asynchronously, so
                // its duration arrives through the handler when it sees the new index.
                initDatas();
                binding.play.setImageResource(R.mipmap.play);
                break;
            case R.id.play:
                binder.playMusic();
                // playMusic has already toggled the player, so the icon is chosen from the state
                // after the toggle.
                if (MusicService.mediaPlayer.isPlaying()){
                    binding.play.setImageResource(R.mipmap.play);
                }else {
                    binding.play.setImageResource(R.mipmap.pause);
                }
                break;
            case R.id.next:
                binder.nextMusic();
                initDatas();
                binding.play.setImageResource(R.mipmap.play);
                break;
        }
    }

    private void initDatas() {
        // Null when the service has no current index or an empty queue; the labels then keep their
        // previous text.
        MusicEntity now = MusicService.getNow();
        if (now != null) {
            binding.musicName.setText(now.getTitle().trim());
            binding.singerName.setText(now.getChaper().trim());
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binder = (MusicService.MusicBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Runs only when the handler sees a new track index. It sets the end label and the seek-bar
     * maximum from the player's duration in milliseconds.
     */
    private void initMediaPlayer() {
        initDatas();
        if (MusicService.mediaPlayer.isPlaying()){
            binding.play.setImageResource(R.mipmap.play);
        }else {
            binding.play.setImageResource(R.mipmap.pause);
        }
        String string = MusicUtils.formatTime(MusicService.mediaPlayer.getDuration());
        binding.seekEnd.setText(string);
        binding.seekBar.setMax(MusicService.mediaPlayer.getDuration());
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == UPDATE){
                // Example: the service moves from index 2 to 3, so pos becomes 3 and the duration
                // and range reload. While the index stays 3, only the position lines below run.
                if (pos != msg.arg1){
                    pos = msg.arg1;
                    initMediaPlayer();
                }
                binding.seekStart.setText(MusicUtils.formatTime(MusicService.mediaPlayer.getCurrentPosition()));
                binding.seekBar.setProgress(MusicService.mediaPlayer.getCurrentPosition());
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(connection);
        // Ends the loop: either the sleep throws and the catch breaks, or the loop condition sees
        // the interrupt flag.
        myThread.interrupt();
    }


    private class MyThread implements Runnable {

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted ()) {
                // Messages and the one-second sleep both sit inside this check, so nothing is
                // posted before the service has created its player.
                if (MusicService.mediaPlayer != null){
                    Message msg = new Message();
                    msg.what = UPDATE;
                    // arg1 carries the index so the handler can tell a track change from a plain
                    // tick.
                    msg.arg1 = MusicService.getPos();
                    handler.sendMessage(msg);
                    try{
                        Thread.sleep(1000);
                    }catch(Exception e){
                        break;
                    }
                }
            }
        }

    }


}
