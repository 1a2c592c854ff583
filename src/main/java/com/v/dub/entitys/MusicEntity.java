/*
 * A music item whose title, chaper and mp3_url have getters only, so they can be filled only by
 * reflection, such as Gson.
 */
package com.v.dub.entitys;

public class MusicEntity {
    private String title;
    private String chaper;
    private String mp3_url;

    public String getTitle() {
        return title;
    }

    public String getChaper() {
        return chaper;
    }

    public String getMp3_url() {
        return mp3_url;
    }
}
