/*
 * Turns a count of milliseconds into minutes and seconds.
 */
package com.v.dub.utils;

import java.util.Locale;

public class MusicUtils {

    /**
     * 毫秒转为 mm:ss
     */
    public static String formatTime(int time) {
        // A negative time counts as 0, and 125999 ms becomes 125 s, which prints "02:05".
        int second = Math.max(time, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }
}
