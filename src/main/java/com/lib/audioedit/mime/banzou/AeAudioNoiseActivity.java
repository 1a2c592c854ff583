/*
 * A tool screen whose three radio buttons choose how much noise to remove. check refuses when no
 * button is set, and command passes the chosen level to FFmpeg's afftdn filter.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityAudioNoiseBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Reduces steady background noise (FFT denoiser) by 10, 20 or 30 dB. */
public class AeAudioNoiseActivity extends AeToolActivity<AeActivityAudioNoiseBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_audio_noise;
    }

    @Override
    protected String title() {
        return "音频降噪";
    }

    @Override
    protected String recordType() {
        return "type_noise";
    }

    private int level() {
        // 0 means that no button is checked, which check() turns into the refusal message.
        return binding.rb01.isChecked() ? 10 : binding.rb02.isChecked() ? 20 : binding.rb03.isChecked() ? 30 : 0;
    }

    @Override
    protected String check() {
        return level() == 0 ? "请先选择降噪强度" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // nr is the reduction in dB and nf=-40 the noise floor in dB; for example, rb02 gives
        // afftdn=nr=20:nf=-40.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -af afftdn=nr=%d:nf=-40 " + codec(type) + " %s", audioPath, level(), out);
    }
}
