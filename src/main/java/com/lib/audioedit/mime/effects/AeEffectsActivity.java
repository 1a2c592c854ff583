/*
 * Applies one of four FFmpeg effect filters chosen by radio button; effect returns null when none
 * is checked, and check reports that.
 */
package com.lib.audioedit.mime.effects;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityEffectsBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Echo, chorus, tremolo or telephone (300-3400 Hz band). */
public class AeEffectsActivity extends AeToolActivity<AeActivityEffectsBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_effects;
    }

    @Override
    protected String title() {
        return "音频特效";
    }

    @Override
    protected String recordType() {
        return "type_effects";
    }

    private String effect() {
        // The echo adds one reflection 60 ms later at 0.4 of the level. The telephone sound is a
        // high-pass filter followed by a low-pass filter in one chain.
        return binding.rb01.isChecked() ? "aecho=0.8:0.88:60:0.4" : binding.rb02.isChecked() ? "chorus=0.7:0.9:55:0.4:0.25:2"
                : binding.rb03.isChecked() ? "tremolo=f=5:d=0.8" : binding.rb04.isChecked() ? "highpass=f=300,lowpass=f=3400" : null;
    }

    @Override
    protected String check() {
        return effect() == null ? "请先选择特效" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -af %s " + codec(type) + " %s", audioPath, effect(), out);
    }
}
