/*
 * Static helpers that share no state, each called on its own. They format text and numbers, read
 * assets and save downloaded bodies, store a recognised text through DatabaseManager, copy to the
 * clipboard and pick storage permissions by SDK level. Where a read or write fails, the helper
 * returns "" rather than throwing.
 */
package com.v.dub.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.viterbi.common.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class VTBStringUtils {

    /**
     * Fills the two %s of an ffmpeg command with the input and the output path.
     */
    public static String getFFmpegCmd(String cmd, String path, String outPath) {
        // The command needs exactly two %s; a third one makes String.format throw, and a literal
        // percent sign in the command must be written as %%.
        return String.format(cmd, path, outPath);
    }

    /**
     * The text of an asset file, "" if it can't be read.
     */
    public static String getJson(String fileName, Context context) {
        // try-with-resources closes the asset stream on every path, and a missing asset ends in
        // the catch with "".
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The text is decoded only after every byte is collected, so a multi-byte UTF-8
            // character split across two 8192-byte reads still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores a recognised text with its source file under a "type_text_*" tag.
     */
    public static void insert(Context context, String path, String text, String type) {
        RecordToTextEntity entity = new RecordToTextEntity();
        entity.setFilePath(path);
        entity.setText(text);
        entity.setType(type);
        // The creation time is stored as epoch milliseconds.
        entity.setCreateTime(System.currentTimeMillis());
        DatabaseManager.getInstance(context).getRecordToTextDao().insert(entity);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        // A short toast confirms the copy.
        ToastUtils.showShort("复制成功");
    }

    /**
     * Milliseconds as mm:ss, e.g. 65000 -> "01:05".
     */
    public static String durationToString(long duration) {
        // Integer division drops partial seconds, so 65999 prints "01:05". Minutes don't roll into
        // hours, so 3600000 prints "60:00".
        long seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Each unit is used below the next unit's threshold, with two decimals in the default locale's
     * separator. For example, 512 gives "512B", 1536 gives "1.50KB" and 5242880 gives "5.00MB".
     */
    public static String generatorFileSizeStrValue(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    /**
     * The storage permissions to ask for on this Android version.
     */
    public static String[] getPersmissionsPrompt(Context context) {
        // From API 33 the per-media read permissions take the place of the storage permissions
        // asked on older versions.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Writes a downloaded body into the app's folder dir; the path, or "" if the write failed.
     */
    public static String writeResponseBodyToDisk(Context context, ResponseBody body, String dir) {
        MediaType type = body.contentType();
        // The type is chosen from the subtype, so "wav" or "x-wav" gives .wav. Any other type, or
        // no content type at all, gives .mp3.
        String ext = type != null && type.subtype().contains("wav") ? ".wav" : ".mp3";
        File folder = new File(context.getExternalFilesDir(null), dir);
        folder.mkdirs();
        // The file is named by the current milliseconds plus that extension.
        File file = new File(folder, System.currentTimeMillis() + ext);
        // Both streams are closed by try-with-resources, including when the copy fails partway.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted, so a failed download leaves nothing on disk and the
            // caller gets "".
            file.delete();
            return "";
        }
    }
}
