// Stand-in for the maker's shared library (not served): a dialog with a title, a message, 确定 and 取消.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public static AlertDialog create(Context context, String title, String content, OnDialogClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) listener.confirm();
                })
                .setNegativeButton("取消", (d, w) -> {
                    if (listener != null) listener.cancel();
                })
                .create();
    }
}
