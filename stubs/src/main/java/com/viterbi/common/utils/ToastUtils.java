// Stand-in for the maker's shared library (not served): short toasts from anywhere (posted to the main thread).
package com.viterbi.common.utils;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(String msg) {
        Runnable r = () -> Toast.makeText(ActivityThread.currentApplication(), msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
