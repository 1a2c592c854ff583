/*
 * Changes playback speed through FFmpeg's atempo filter, with the factor taken from seekSpeed;
 * check refuses the unchanged 1.0x.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityVariableSpeedBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Plays the audio faster or slower, 0.5x to 2.0x in steps of 0.1, keeping its pitch. */
public class AeVariableSpeedActivity extends AeToolActivity<AeActivityVariableSpeedBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_variable_speed;
    }

    @Override
    protected String title() {
        return "音频变速";
    }

    @Override
    protected String recordType() {
        return "type_speed";
    }

    @Override
    public void bindEvent() {
        onSeek(binding.seekSpeed, () -> binding.tvSpeed.setText("速度 " + speed() + "x"));
    }

    /** Bar 0-15 is 0.5x-2.0x; 5 is the unchanged 1.0x. */
    private float speed() {
        // Progress 12 maps to 1.7x and progress 0 to 0.5x. (5 + 5) / 10f is exactly 1.0f, so the
        // equality test in check holds.
        return (binding.seekSpeed.getProgress() + 5) / 10f;
    }

    @Override
    protected String check() {
        return speed() == 1f ? "请先调整播放速度" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // %.1f writes the factor with one decimal, for example atempo=1.7.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -af atempo=%.1f " + codec(type) + " %s", audioPath, speed(), out);
    }
}
