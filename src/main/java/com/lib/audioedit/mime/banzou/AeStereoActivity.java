/*
 * Changes the channel layout to the choice made in three radio buttons. channels maps that choice
 * to FFmpeg arguments, and check refuses to run when none is checked.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityStereoBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Mono, stereo, or the two channels swapped. */
public class AeStereoActivity extends AeToolActivity<AeActivityStereoBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_stereo;
    }

    @Override
    protected String title() {
        return "声道转换";
    }

    @Override
    protected String recordType() {
        return "type_stereo";
    }

    private String channels() {
        // "-ac 1" contains a space, but it is joined into the template before getFFmpegCmd splits
        // it, so it becomes two arguments. The pan filter takes output channel 0 from input
        // channel 1 and output channel 1 from input channel 0.
        return binding.rb01.isChecked() ? "-ac 1" : binding.rb02.isChecked() ? "-ac 2"
                : binding.rb03.isChecked() ? "-af pan=stereo|c0=c1|c1=c0" : null;
    }

    @Override
    protected String check() {
        return channels() == null ? "请先选择声道" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn " + channels() + " " + codec(type) + " %s", audioPath, out);
    }
}
