/*
 * Plays back one finished audio file and can make it a system default sound. initView reads the
 * "path" extra and builds the player and popup helpers that onClickCallback then uses. Play
 * creates the MediaPlayerUtil player on the first tap and resumes it after that, and pause pauses
 * it. The set button opens a popup whose choice goes to setAudio. showPlaying keeps exactly one of
 * the play and pause buttons visible.
 */
package com.lib.audioedit.mime.banzou;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityAudioShowBinding;
import com.lib.audioedit.utils.MediaPlayerUtil;
import com.lib.audioedit.widget.pop.AEPopupWindowManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;

/** Shows a finished file ("path"): its name, play/pause, and set as ringtone, notification or alarm. */
public class AeAudioShowActivity extends BaseActivity<AeActivityAudioShowBinding, BasePresenter> {

    private String path;
    private MediaPlayerUtil playerUtil;
    private AEPopupWindowManager popupWindowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.ae_activity_audio_show);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // The caller must supply the "path" extra; without it new File(path) throws a
        // NullPointerException.
        path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        playerUtil = new MediaPlayerUtil(mContext);
        popupWindowManager = new AEPopupWindowManager(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_play) {
            // No player exists before the first tap, so startMusic builds one and playback begins
            // only when onPrepared fires. Later taps call start() on the same player, and after
            // the completion callback that plays the file again from the beginning.
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playerUtil.rePlayMusic();
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        showPlaying(false);
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }
            // The buttons switch at once, before the asynchronous preparation has finished.
            showPlaying(true);
        } else if (id == R.id.tv_stop) {
            playerUtil.pauseMusic();
            showPlaying(false);
        } else if (id == R.id.tv_set) {
            popupWindowManager.showSetAudio(view, new AEPopupWindowManager.OnClickListener() {
                @Override
                public void onClick(Object object) {
                    // The popup reports "1" for ringtone and "2" for notification; any other value
                    // selects alarm.
                    setAudio("1".equals(object) ? RingtoneManager.TYPE_RINGTONE
                            : "2".equals(object) ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_ALARM);
                }
            });
        }
    }

    private void showPlaying(boolean playing) {
        binding.tvPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.tvStop.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /** Sets the file, found in the media store, as the default sound of the given type. */
    private void setAudio(int type) {
        // Without the WRITE_SETTINGS grant, this opens the system settings page for this package
        // and sets nothing; the user must tap set again after granting.
        if (!Settings.System.canWrite(mContext)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        // The file is looked up by its absolute path in the DATA column, and only its _ID is
        // needed to build the content Uri. A null cursor is allowed by try-with-resources. A null
        // cursor, or a file with no media store row, falls through to the failure toast.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                RingtoneManager.setActualDefaultRingtoneUri(mContext, type,
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                ToastUtils.showShort(String.format(getString(R.string.alert_title_success), "设置"));
                return;
            }
        }
        ToastUtils.showShort(String.format(getString(R.string.toast_warn_error_04), "设置"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback and frees the MediaPlayer when the screen goes away.
        playerUtil.release();
    }
}
