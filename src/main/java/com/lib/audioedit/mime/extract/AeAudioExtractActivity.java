/*
 * Extracts the audio of a video: -vn drops the video stream, and codec(type) encodes the audio for
 * the chosen format.
 */
package com.lib.audioedit.mime.extract;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityAudioExtractBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Writes a video's audio in the chosen format. */
public class AeAudioExtractActivity extends AeToolActivity<AeActivityAudioExtractBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_audio_extract;
    }

    @Override
    protected String title() {
        return "提取音频";
    }

    @Override
    protected String recordType() {
        return "type_extract";
    }

    @Override
    protected String check() {
        // No setting is needed, so there is never a prompt.
        return null;
    }

    @Override
    protected String[] command(String out, String type) {
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn " + codec(type) + " %s", audioPath, out);
    }
}
