/*
 * Adds a fade-in at the start and a fade-out at the end, with lengths in whole seconds from two
 * seek bars. check refuses both at 0 and any total longer than the input. command builds the afade
 * chain through fades, which AeAudioEditActivity also calls.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityFadeInBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Fades the start in and the end out, each over 0-10 s. */
public class AeFadeInActivity extends AeToolActivity<AeActivityFadeInBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_fade_in;
    }

    @Override
    protected String title() {
        return "淡入淡出";
    }

    @Override
    protected String recordType() {
        return "type_fade";
    }

    @Override
    public void bindEvent() {
        onSeek(binding.seekIn, () -> binding.tvIn.setText("淡入 " + binding.seekIn.getProgress() + "秒"));
        onSeek(binding.seekOut, () -> binding.tvOut.setText("淡出 " + binding.seekOut.getProgress() + "秒"));
    }

    @Override
    protected String check() {
        int in = binding.seekIn.getProgress(), out = binding.seekOut.getProgress();
        if (in == 0 && out == 0) {
            return "请先设置淡入或淡出时长";
        }
        // Seconds are compared with duration in ms: fades of 3 s and 5 s need at least 8000 ms of
        // audio.
        return (in + out) * 1000L > duration ? "淡入淡出时长不能超过音频时长" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        int fadeIn = binding.seekIn.getProgress(), fadeOut = binding.seekOut.getProgress();
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -af %s " + codec(type) + " %s", audioPath, fades(duration, fadeIn, fadeOut), out);
    }

    /** The afade filters for fades of whole seconds at both ends of an input of duration ms; 0 leaves an end as it is. */
    public static String fades(long duration, int fadeIn, int fadeOut) {
        String in = fadeIn > 0 ? "afade=t=in:st=0:d=" + fadeIn : "";
        // The fade-out starts fadeOut seconds before the end, and Locale.US keeps a dot as the
        // decimal mark: duration 30000 and fadeOut 5 give st=25.000:d=5.
        String out = fadeOut > 0 ? String.format(java.util.Locale.US, "afade=t=out:st=%.3f:d=%d", (duration / 1000f) - fadeOut, fadeOut) : "";
        // With both set they are joined by a comma, giving for example
        // "afade=t=in:st=0:d=3,afade=t=out:st=25.000:d=5"; with both 0 the result is an empty
        // string.
        return in.isEmpty() || out.isEmpty() ? in + out : in + "," + out;
    }
}
