// Stand-in for the maker's shared library (not served): the app's folders.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class VtbFileUtil {
    /** A folder of that name in the app's external files folder, made if missing. */
    public static String getBaseFilePath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
