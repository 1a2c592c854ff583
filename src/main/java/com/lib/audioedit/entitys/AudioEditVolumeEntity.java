package com.lib.audioedit.entitys;

/**
 * The audio-edit popup's choices: volume in percent (0-200, 100 unchanged), tone (0-100, 50
 * unchanged), fade out and fade in in seconds (0 off, 1-6).
 */
public class AudioEditVolumeEntity {
    private int volumeProgress = 100;
    private int toneProgress = 50;
    private int fadeOut;
    private int fadeIn;

    public int getVolumeProgress() {
        return volumeProgress;
    }

    public void setVolumeProgress(int volumeProgress) {
        this.volumeProgress = volumeProgress;
    }

    public int getToneProgress() {
        return toneProgress;
    }

    public void setToneProgress(int toneProgress) {
        this.toneProgress = toneProgress;
    }

    public int getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }

    public int getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }
}
