/*
 * Applies volume, pitch and fade settings in one pass. The popup edits the shared
 * AudioEditVolumeEntity and calls back so showParams redraws the summary. check refuses a run with
 * every value at its neutral setting, or with fades longer than the input. command adds a filter
 * only for each value that differs from neutral.
 */
package com.lib.audioedit.mime.edit;

import android.view.View;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityAudioEditBinding;
import com.lib.audioedit.entitys.AudioEditVolumeEntity;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.mime.banzou.AeFadeInActivity;
import com.lib.audioedit.utils.VTBStringUtils;
import com.lib.audioedit.widget.pop.AEPopupWindowManager;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Volume, tone, fade out and fade in, set in AEPopupWindowManager.shoAudioEditVolume. */
public class AeAudioEditActivity extends AeToolActivity<AeActivityAudioEditBinding> {
    private final AudioEditVolumeEntity entity = new AudioEditVolumeEntity();
    private AEPopupWindowManager pop;

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_audio_edit;
    }

    @Override
    protected String title() {
        return "音频编辑";
    }

    @Override
    protected String recordType() {
        return "type_edit";
    }

    @Override
    public void bindEvent() {
        pop = new AEPopupWindowManager(this);
        binding.setOnClickListener(this::onClickCallback);
        showParams();
    }

    private void showParams() {
        binding.tvParams.setText("音量" + entity.getVolumeProgress() + "%  音调" + entity.getToneProgress()
                + "  淡入" + entity.getFadeIn() + "秒  淡出" + entity.getFadeOut() + "秒");
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_edit) {
            pop.shoAudioEditVolume(view, entity, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View v, int position, Object object) {
                    showParams();
                }
            });
        } else {
            super.onClickCallback(view);
        }
    }

    @Override
    protected String check() {
        if (entity.getVolumeProgress() == 100 && entity.getToneProgress() == 50 && entity.getFadeIn() == 0 && entity.getFadeOut() == 0) {
            return "请先调整音量、音调或淡入淡出";
        }
        return (entity.getFadeIn() + entity.getFadeOut()) * 1000L > duration ? "淡入淡出时长不能超过音频时长" : null;
    }

    /**
     * Volume 0-200 % (100 unchanged); tone 0-100 (50 unchanged) shifts the pitch by up to an octave
     * either way at the same speed: played at rate x pitch, then stretched back by 1 / pitch.
     */
    @Override
    protected String[] command(String out, String type) {
        List<String> filters = new ArrayList<>();
        if (entity.getVolumeProgress() != 100) {
            // Progress 150 gives volume=1.50; Locale.US keeps the dot as the decimal mark.
            filters.add(String.format(Locale.US, "volume=%.2f", entity.getVolumeProgress() / 100f));
        }
        if (entity.getToneProgress() != 50) {
            // Tone 75 gives a pitch of 2^0.5, about 1.4142. asetrate=62367 raises both pitch and
            // speed, the following aresample returns to 44100 Hz, and atempo=0.7071 restores the
            // speed. Tone 0 gives asetrate=22050 and atempo=2.0000.
            double pitch = Math.pow(2, (entity.getToneProgress() - 50) / 50d);
            filters.add(String.format(Locale.US, "aresample=44100,asetrate=%d,aresample=44100,atempo=%.4f", Math.round(44100 * pitch), 1 / pitch));
        }
        // Reuses the fade tool's builder; when both fades are 0 it returns an empty string, which
        // is left out of the chain.
        String fades = AeFadeInActivity.fades(duration, entity.getFadeIn(), entity.getFadeOut());
        if (!fades.isEmpty()) {
            filters.add(fades);
        }
        // The filters run in the order they were added, joined by commas into a single -af
        // argument.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -af %s " + codec(type) + " %s", audioPath, String.join(",", filters), out);
    }
}
