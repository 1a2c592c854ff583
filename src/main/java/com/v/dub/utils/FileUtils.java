package com.v.dub.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static boolean isPathExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * The folder where the app keeps the audio it saves; created when missing.
     */
    public static String getSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MUSIC);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
