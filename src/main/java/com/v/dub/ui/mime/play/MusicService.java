/*
 * Plays a queue of tracks through one static MediaPlayer. The queue and current index are static
 * too, so the activity and the fragment read or replace them without a binder. Binder methods
 * switch the play mode and move between tracks, and each move goes through setMediaPlayer. That
 * method resets the player, loads the track URL, prepares it asynchronously and starts it once
 * prepared. When a track ends, the mode flags choose the next index. Once the service has been
 * started, broadcasts with four action names drive the same binder methods.
 */
package com.v.dub.ui.mime.play;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.v.dub.entitys.MusicEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicService extends Service {

    private static final String TAG = "MusicService";
    /**
     * Created in onCreate, so it is null until the service exists; the activity's update loop
     * checks for that.
     */
    public static MediaPlayer mediaPlayer;
    // 音乐信息
    private static int pos = -1;
    private static List<MusicEntity> songList = new ArrayList<>();
    // 通知控制
    private NotificationManager notificationManager;
    private RemoteViews views;
    private Notification notification;
    private BroadcastReceiver musicReceiver;
    // binder类
    private MusicBinder musicBinder = new MusicBinder();
    // 播放模式：单曲循环、随机播放、顺序播放
    private boolean singlePlay = false;
    private boolean randomPlay = false;
    private boolean sequencePlay = false;

    // 获得音乐列表位置
    public static int getPos() {
        return pos;
    }
    public static MusicEntity getNow(){
        // Null when no index is set or the queue is empty.
        if(songList != null && pos != -1 && songList.size() > 0){
            return songList.get(pos);
        }
        return null;
    }
    public MusicService() {}
    @Override
    public IBinder onBind(Intent intent) {
        return musicBinder;
    }
    /**
     * clear() empties the old list object first, which also empties any other holder of that
     * object. The new list is then stored by reference, with no current track until one is set.
     */
    public static void setSongList(List<MusicEntity> list) {
        songList.clear();
        songList = list;
        // Only the index is cleared; the player keeps playing the old track until a new index is
        // loaded.
        pos = -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Owned by this service instance and released in onDestroy.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only runs when the service is started, not when it is only bound. Each start replaces
        // the receiver of the one before.
        if (musicReceiver != null) {
            unregisterReceiver(musicReceiver);
        }
        musicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each action calls the binder method of the same name, except "quit", which stops
                // the service.
                switch (intent.getAction()) {
                    case "quit":
                        stopForeground(true);//true则将notification一并停掉
                        stopSelf();
                        break;
                    case "playMusic":
                        musicBinder.playMusic();
                        break;
                    case "previousMusic":
                        musicBinder.previousMusic();
                        break;
                    case "nextMusic":
                        musicBinder.nextMusic();
                        break;
                }
            }
        };
        // 使用广播接收者接收播放控制的广播并做出响应
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("previousMusic");
        intentFilter.addAction("playMusic");
        intentFilter.addAction("nextMusic");
        intentFilter.addAction("quit");
        registerReceiver(musicReceiver, intentFilter);//注册广播接收者，记得要取消注册

        // The return value of the base Service class decides restart behavior.
        return super.onStartCommand(intent, flags, startId);
    }

    public class MusicBinder extends Binder {
        public void setSinglePlay() {
            singlePlay = true;
            randomPlay = false;
            sequencePlay = false;
        }
        public void setRandomPlay() {
            singlePlay = false;
            randomPlay = true;
            sequencePlay = false;
        }
        public void setSequencePlay() {
            singlePlay = false;
            randomPlay = false;
            sequencePlay = true;
        }
        // 设置歌曲列表位置
        public void setMediaPlayer(int p){
            try {
                pos = p;
                // reset returns the player to its idle state, which setDataSource requires
                // whatever the previous track's state was.
                mediaPlayer.reset();
                //设置data Soure路径
                mediaPlayer.setDataSource(songList.get(pos).getMp3_url());
                //准备播放
                mediaPlayer.prepareAsync();
                // prepareAsync returns immediately, so playback starts from this callback once the
                // source is ready.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Example: with 5 tracks and pos 4, sequence mode calls nextMusic, which
                        // wraps to index 0.
                        if (sequencePlay){
                            nextMusic();
                        }else if (singlePlay){
                            setMediaPlayer(pos);
                        }else if(randomPlay){
                            Random r = new Random();
                            // The pick ranges over the whole queue and can repeat the track that
                            // just ended.
                            int position = r.nextInt(songList.size());
                            setMediaPlayer(position);
                        } else {
                            nextMusic();
                        }
                    }
                });

            } catch (IOException e) {
                // An IOException from setDataSource is only printed; the player stays unprepared
                // and nothing starts.
                e.printStackTrace();
            }
        }
        // 继续或暂停
        public void playMusic(){
            // Toggles between pause and resume without changing the track.
            if (mediaPlayer != null){
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }else{
                    mediaPlayer.start();
                }
            }
        }
        // 下一曲
        public void nextMusic(){
            if (mediaPlayer != null){
                // Wraps at the end of the queue: with 5 tracks, pos 4 becomes 0. From -1 (no
                // track) with a non-empty queue, it moves to index 0.
                if (pos == songList.size() - 1){
                    pos = 0;
                }else {
                    pos++;
                }
                setMediaPlayer(pos);
            }
        }
        // 上一曲
        public void previousMusic(){
            if (mediaPlayer != null){
                // Wraps at the start: pos 0 becomes the last index, size - 1.
                if (pos == 0){
                    pos = songList.size() - 1;
                }else {
                    pos--;
                }
                setMediaPlayer(pos);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null){
            // stop then release frees the native player; the static field still refers to the
            // released object afterward.
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        stopForeground(true);//true将会将通知取消
        if (notificationManager != null) {//数字唯一标识不能一样
            notificationManager.cancel(111);
        }
        //最后要给注销掉接收广播，防止内存泄露
        if (musicReceiver != null) {
            // Set only if onStartCommand ran, which is why a service that was only bound skips
            // this.
            unregisterReceiver(musicReceiver);
        }
    }


}
