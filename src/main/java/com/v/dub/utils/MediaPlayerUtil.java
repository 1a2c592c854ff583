/*
 * Wraps at most one MediaPlayer, which is created fresh by startMusic, moved to another file by
 * next and freed by stopMusic or release. Getters and controls check for a missing player first
 * and then do nothing or return 0 or false. Playback is never started here; preparation is
 * asynchronous, and the caller's OnPreparedListener runs once the file is ready.
 */
package com.v.dub.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One MediaPlayer at a time: startMusic creates and prepares it, next switches it to another file.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    public MediaPlayerUtil(Context context) {
    }

    /**
     * The old player is released first, and the listeners are set before prepare, so the prepared
     * callback of the new file can't be missed.
     */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        prepare(path);
    }

    private void prepare(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the prepared file from where it stands.
     */
    public void rePlayMusic() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * The player is released even when it was paused or never played, so later next or rePlayMusic
     * calls do nothing until startMusic runs again.
     */
    public void stopMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        release();
    }

    /**
     * Switches the player to another file; the listeners given to startMusic stay.
     */
    public void next(String path) {
        // No player exists before startMusic or after stopMusic or release, so switching files is
        // ignored then.
        if (mediaPlayer == null) {
            return;
        }
        // reset takes the same player back to idle, so setDataSource in prepare is allowed again.
        mediaPlayer.reset();
        prepare(path);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean meaIsNull() {
        return mediaPlayer == null;
    }

    /**
     * Both values are in milliseconds, and both are 0 while there is no player.
     */
    public int getDuring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getcurrentduring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field keeps the checks elsewhere correct and stops a released player
            // from being released twice.
            mediaPlayer = null;
        }
    }
}
