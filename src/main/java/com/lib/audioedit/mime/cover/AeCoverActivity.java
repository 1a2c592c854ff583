/*
 * Embeds a chosen image as the attached cover of the audio file. The GetContent picker copies the
 * image into the cache folder and keeps its file path in coverPath. check requires coverPath, and
 * command passes it to FFmpeg as a second input. formats drops wav and aac from the inherited
 * list.
 */
package com.lib.audioedit.mime.cover;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityCoverBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** Writes a picked picture into the audio file as its cover; only mp3, flac and m4a hold one. */
public class AeCoverActivity extends AeToolActivity<AeActivityCoverBinding> {
    private String coverPath;
    /**
     * FFmpeg receives a file path here, so the picked content Uri is copied into a cache file
     * named with the current time in milliseconds.
     */
    private final ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // A null Uri means the picker closed without a choice, and the current cover stays.
        if (uri == null) {
            return;
        }
        File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // coverPath and the preview change only after the whole copy succeeds. Any exception,
            // including a stream that cannot be opened, leaves both as they were and shows a
            // toast.
            coverPath = file.getAbsolutePath();
            binding.ivCover.setImageURI(uri);
        } catch (Exception e) {
            ToastUtils.showShort("图片读取失败");
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_cover;
    }

    @Override
    protected String title() {
        return "音频封面";
    }

    @Override
    protected String recordType() {
        return "type_cover";
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_cover) {
            imagePicker.launch("image/*");
        } else {
            super.onClickCallback(view);
        }
    }

    @Override
    protected List<SingleSelectedEntity> formats() {
        List<SingleSelectedEntity> list = super.formats();
        list.removeIf(e -> e.getKey().equals("wav") || e.getKey().equals("aac"));
        return list;
    }

    @Override
    protected String check() {
        return coverPath == null ? "请先选择封面图片" : null;
    }

    /** The preview (wav) is the audio alone. */
    @Override
    protected String[] command(String out, String type) {
        if (type.equals("wav")) {
            return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn -f wav %s", audioPath, out);
        }
        // The audio comes from input 0 and the image from input 1. The image is written as an
        // MJPEG stream marked attached_pic, with ID3v2.3 tags.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -i %s -map 0:a -map 1:v -c:v mjpeg -disposition:v attached_pic -id3v2_version 3 "
                + codec(type) + " %s", audioPath, coverPath, out);
    }
}
