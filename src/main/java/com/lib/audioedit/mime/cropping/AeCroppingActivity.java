/*
 * Trims the audio to a range picked on two seek bars in tenths of a second. check requires the end
 * to fall after the start and the range to be narrower than the whole bar.
 */
package com.lib.audioedit.mime.cropping;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityCroppingBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** Keeps the part between two chosen times (tenths of a second); saved trims list under 剪辑. */
public class AeCroppingActivity extends AeToolActivity<AeActivityCroppingBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_cropping;
    }

    @Override
    protected String title() {
        return "音频裁剪";
    }

    @Override
    protected String recordType() {
        return "type_cropping";
    }

    @Override
    public void bindEvent() {
        // A duration of 12345 ms gives max 123, which is 12.3 s; the 45 ms remainder cannot be
        // selected. The end bar starts at the full length.
        int max = (int) (duration / 100);
        binding.seekStart.setMax(max);
        binding.seekEnd.setMax(max);
        binding.seekEnd.setProgress(max);
        onSeek(binding.seekStart, () -> binding.tvStart.setText("开始 " + binding.seekStart.getProgress() / 10f + "秒"));
        onSeek(binding.seekEnd, () -> binding.tvEnd.setText("结束 " + binding.seekEnd.getProgress() / 10f + "秒"));
    }

    @Override
    protected String check() {
        int start = binding.seekStart.getProgress(), end = binding.seekEnd.getProgress();
        if (end <= start) {
            return "结束时间需晚于开始时间";
        }
        return start == 0 && end == binding.seekEnd.getMax() ? "请先选择裁剪范围" : null;
    }

    @Override
    protected String[] command(String out, String type) {
        // Progress 15 and 80 become -ss 1.5 and -to 8.0, both placed after -i.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -ss %.1f -to %.1f -vn " + codec(type) + " %s", audioPath,
                binding.seekStart.getProgress() / 10f, binding.seekEnd.getProgress() / 10f, out);
    }
}
