// Stand-in for the FFmpeg Android library (not served): runs the machine's ffmpeg with the command's arguments.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegHandler {
    public FFmpegHandler(Handler handler) {
    }

    /** Splits on spaces outside quotes; a fully quoted argument loses its quotes, pan='...' keeps them. */
    public void executeSync(String cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        char quote = 0;
        for (char c : (cmd.trim() + " ").toCharArray()) {
            if (quote == 0 && c == ' ') {
                if (sb.length() > 0) {
                    String a = sb.toString();
                    boolean quoted = a.length() > 1 && (a.charAt(0) == '\'' || a.charAt(0) == '"') && a.charAt(a.length() - 1) == a.charAt(0);
                    args.add(quoted ? a.substring(1, a.length() - 1) : a);
                }
                sb.setLength(0);
                continue;
            }
            if (c == quote) {
                quote = 0;
            } else if (quote == 0 && (c == '\'' || c == '"')) {
                quote = c;
            }
            sb.append(c);
        }
        executeSync(args.toArray(new String[0]), listener);
    }

    /** Runs ffmpeg and blocks until it ends; onEnd gets its exit code (0 = success) and its output. */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) args.remove(0);
        args.add(0, "-hide_banner");
        args.add(0, "-nostdin");
        args.add(0, "ffmpeg");
        if (listener != null) listener.onBegin();
        int code;
        String msg;
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            msg = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            code = p.waitFor();
        } catch (Exception e) {
            code = -1;
            msg = String.valueOf(e);
        }
        if (listener != null) listener.onEnd(code, msg);
    }
}
