package com.lib.audioedit.utils;

import android.content.Context;
import android.os.Environment;

import com.lib.audioedit.common.AEConstants;

import java.io.File;

public class FileUtils {

    /** The folder the tools save into, in shared storage under the host app's name. */
    public static String getSavePath(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), AEConstants.AUDIO_APP_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isPathExist(String path) {
        return path != null && new File(path).exists();
    }
}
