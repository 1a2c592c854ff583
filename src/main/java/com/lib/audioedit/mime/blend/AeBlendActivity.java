/*
 * Mixes the opened audio with a second one, each scaled by its own volume factor. The volumes
 * array (index 0 for the original, 1 for the second) is written by showVolume when the popup
 * reports a value and read by command. Clicks on anything other than the two volume labels go to
 * the inherited handler.
 */
package com.lib.audioedit.mime.blend;

import android.view.View;
import android.widget.TextView;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityBlendBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;
import com.lib.audioedit.widget.pop.AEPopupWindowManager;

/** Mixes a second audio, picked through AeAudioListActivity, over the first; each at its own volume (shoAdjustment). */
public class AeBlendActivity extends AeToolActivity<AeActivityBlendBinding> {
    private final float[] volumes = {1f, 1f};
    private AEPopupWindowManager pop;

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_blend;
    }

    @Override
    protected String title() {
        return "音频混音";
    }

    @Override
    protected String recordType() {
        return "type_blend";
    }

    @Override
    public void bindEvent() {
        pop = new AEPopupWindowManager(this);
        binding.setOnClickListener(this::onClickCallback);
        showVolume(binding.tvVolume01, 0, 1f);
        showVolume(binding.tvVolume02, 1, 1f);
    }

    /**
     * Stores the factor and shows it as a rounded percentage, so 0.5 shows as 50%.
     */
    private void showVolume(TextView tv, int track, float volume) {
        volumes[track] = volume;
        tv.setText((track == 0 ? "原音频音量 " : "第二段音量 ") + Math.round(volume * 100) + "%");
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_volume01 || id == R.id.tv_volume02) {
            pop.shoAdjustment(view, object -> showVolume((TextView) view, id == R.id.tv_volume01 ? 0 : 1, (Float) object));
        } else {
            super.onClickCallback(view);
        }
    }

    @Override
    protected String check() {
        if (secondPath == null) {
            return "请先选择第二段音频";
        }
        // Both factors at 0 would produce only silence, so that pair is refused.
        return volumes[0] == 0 && volumes[1] == 0 ? "两段音频的音量不能都为0" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // The whole filter graph is one argument holding two placeholders, filled in order:
        // volumes 1.0 and 0.5 give volume=1.00 and volume=0.50. amix then lasts as long as the
        // longer input.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -i %s -filter_complex [0:a]volume=%.2f[a];[1:a]volume=%.2f[b];[a][b]amix=inputs=2:duration=longest -vn "
                + codec(type) + " %s", audioPath, secondPath, volumes[0], volumes[1], out);
    }
}
