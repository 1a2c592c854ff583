/*
 * Joins two audio files end to end with FFmpeg's concat filter. check requires the second file,
 * and clicks go to the inherited onClickCallback.
 */
package com.lib.audioedit.mime.splicing;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivitySplicingBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Joins a second audio, picked through AeAudioListActivity, after the first. */
public class AeSplicingActivity extends AeToolActivity<AeActivitySplicingBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_splicing;
    }

    @Override
    protected String title() {
        return "音频拼接";
    }

    @Override
    protected String recordType() {
        return "type_splicing";
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected String check() {
        return secondPath == null ? "请先选择第二段音频" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // concat with n=2, v=0 and a=1 takes the audio of input 0, then the audio of input 1, and
        // emits one audio stream.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -i %s -filter_complex [0:a][1:a]concat=n=2:v=0:a=1 -vn " + codec(type) + " %s", audioPath, secondPath, out);
    }
}
