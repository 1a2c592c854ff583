/*
 * Builds FFmpeg argument arrays from templates, and records and media-scans saved results. The
 * tools pass a template with %s, %d or %f placeholders, and getFFmpegCmd splits it into arguments
 * before filling them. insert adds database rows through RecordDao, then asks the media scanner to
 * index the file.
 */
package com.lib.audioedit.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.dao.RecordDao;
import com.lib.audioedit.entitys.RecordEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VTBStringUtils {
    /**
     * Matches one format placeholder, such as %s, %d or %.3f, with optional flags and width.
     */
    private static final Pattern SPEC = Pattern.compile("%[-0-9.]*[sdf]");

    public static String[] getFFmpegCmd(String cmd, String path, String out) {
        return getFFmpegCmd(cmd, new Object[]{path, out});
    }

    public static String[] getFFmpegCmd(String cmd, String path, int value, String out) {
        return getFFmpegCmd(cmd, new Object[]{path, value, out});
    }

    /**
     * Splits the template at its spaces first and fills each part's placeholders in order, so a
     * path with spaces stays one argument.
     */
    public static String[] getFFmpegCmd(String cmd, Object... args) {
        // For example, "-t %d %s" with 10 and "/o b.mp3" gives the arguments -t, 10 and "/o
        // b.mp3".
        String[] parts = cmd.trim().split(" +");
        int next = 0;
        for (int i = 0; i < parts.length; i++) {
            Matcher m = SPEC.matcher(parts[i]);
            List<Object> used = new ArrayList<>();
            while (m.find()) {
                // Arguments are consumed in order across all parts, and one part can take several.
                // There must be at least as many args as placeholders, or the index throws
                // ArrayIndexOutOfBoundsException.
                used.add(args[next++]);
            }
            // A part with no placeholder is kept as it is, without String.format.
            if (!used.isEmpty()) {
                parts[i] = String.format(parts[i], used.toArray());
            }
        }
        return parts;
    }

    /** The extension with its dot, e.g. ".mp3"; "" when the name has none. */
    public static String getFormat(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // lastIndexOf keeps only the final extension, so "a.tar.gz" gives ".gz". A leading dot
        // counts too, so ".mp3" gives ".mp3".
        return dot < 0 ? "" : name.substring(dot);
    }

    public static long getLocalVideoDuration(String path) {
        return VTBStringBaseUtils.getLocalVideoDuration(path);
    }

    /**
     * Records a saved tool result under its type; every type is also listed under "type_audio",
     * which the edit-records tab reads.
     */
    public static void insert(Context context, String path, String type) {
        RecordDao dao = DatabaseManager.getInstance(context).getRecordDao();
        dao.insert(newRecord(path, type));
        // A result saved as type_audio gets one row; any other type gets two.
        if (!"type_audio".equals(type)) {
            dao.insert(newRecord(path, "type_audio"));
        }
        updateGallery(context, path);
    }

    private static RecordEntity newRecord(String path, String type) {
        RecordEntity entity = new RecordEntity();
        entity.setName(new File(path).getName());
        entity.setPath(path);
        entity.setDuration(VTBStringBaseUtils.formatTime2(getLocalVideoDuration(path)));
        entity.setCreateTime(System.currentTimeMillis());
        entity.setType(type);
        return entity;
    }

    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
