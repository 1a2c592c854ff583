/*
 * Holds the host-settable app settings and builds the choice lists for output format, bit rate and
 * sampling rate. Each list comes from getList, so every call returns a fresh list that callers may
 * change freely.
 */
package com.lib.audioedit.common;

import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.ArrayList;
import java.util.List;

public class AEConstants {
    /** The host app sets these: its FileProvider authority prefix and its name (the save folder). */
    public static String AUDIO_APPLICATION_ID = "com.lib.audioedit";
    public static String AUDIO_APP_NAME = "AudioEdit";

    public static List<SingleSelectedEntity> getFormatList() {
        return getList(new String[]{"mp3", "wav", "aac", "m4a", "flac"}, "");
    }

    public static List<SingleSelectedEntity> getBitRateList() {
        return getList(new String[]{"64", "128", "192", "320"}, "kbps");
    }

    public static List<SingleSelectedEntity> getSamplingRateList() {
        return getList(new String[]{"16000", "22050", "44100", "48000"}, "Hz");
    }

    /**
     * Pairs each raw value with a label made by appending the unit with no space. For example,
     * "128" with "kbps" gives the label "128kbps". The format list passes an empty unit, so its
     * labels equal the raw values.
     */
    private static List<SingleSelectedEntity> getList(String[] keys, String unit) {
        List<SingleSelectedEntity> list = new ArrayList<>();
        for (String key : keys) {
            list.add(new SingleSelectedEntity(key, key + unit));
        }
        return list;
    }
}
