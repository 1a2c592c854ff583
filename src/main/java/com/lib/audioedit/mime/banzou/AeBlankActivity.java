/*
 * Generates a silent 44.1 kHz stereo file whose length comes from seekLength, using FFmpeg's lavfi
 * anullsrc source instead of an input file. check refuses a length of zero.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityBlankBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Writes silence of a chosen length (1-60 s); it needs no input. */
public class AeBlankActivity extends AeToolActivity<AeActivityBlankBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_blank;
    }

    @Override
    protected String title() {
        return "空白音频";
    }

    @Override
    protected String recordType() {
        return "type_blank";
    }

    @Override
    public void bindEvent() {
        onSeek(binding.seekLength, () -> binding.tvLength.setText("时长 " + binding.seekLength.getProgress() + "秒"));
    }

    @Override
    protected String check() {
        return binding.seekLength.getProgress() == 0 ? "请先设置时长" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // -t takes the bar value in whole seconds, so progress 10 gives the arguments "-t" and
        // "10"; the output path fills the last %s.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -f lavfi -i anullsrc=r=44100:cl=stereo -t %d " + codec(type) + " %s", binding.seekLength.getProgress(), out);
    }
}
