// Stand-in for the FFmpeg Android library's listener (not served): what FFmpegHandler reports.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onMsg(String msg);

    void onProgress(int progress, int duration);

    /** resultCode is ffmpeg's exit code (0 = success), resultMsg its output. */
    void onEnd(int resultCode, String resultMsg);
}
