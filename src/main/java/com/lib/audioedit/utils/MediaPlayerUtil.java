/*
 * Wraps one android MediaPlayer behind null-guarded calls. Preparation is asynchronous, so a
 * caller starts playback from its onPrepared listener. Without a player, rePlayMusic and
 * pauseMusic do nothing, isPlaying reports false and getDuring reports 0. After release, meaIsNull
 * is true again, and a later startMusic builds a fresh player.
 */
package com.lib.audioedit.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One MediaPlayer for a screen: startMusic creates it, next switches the file keeping the
 * listeners, release ends it.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    public MediaPlayerUtil(Context context) {
    }

    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        prepare(path);
    }

    private void prepare(String path) {
        // A failure in setDataSource or prepareAsync is only logged; the prepared listener then
        // never fires and playback does not start.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void next(String path) {
        if (mediaPlayer != null) {
            // reset returns the player to the idle state, which setDataSource requires before a
            // new file can be loaded.
            mediaPlayer.reset();
            prepare(path);
        }
    }

    public void rePlayMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean meaIsNull() {
        return mediaPlayer == null;
    }

    public int getDuring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
