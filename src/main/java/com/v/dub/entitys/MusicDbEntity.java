package com.v.dub.entitys;

/**
 * A background-music row read from the shipped music lists and, once downloaded, its file and
 * length in milliseconds.
 */
public class MusicDbEntity {
    private String chaper;
    private String mp3_url;
    private String savePath;
    private long time;

    public String getChaper() {
        return chaper;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
