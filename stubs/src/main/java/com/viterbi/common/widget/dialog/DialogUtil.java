// Stand-in for the maker's shared library (not served): shows the common dialogs.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static void showConfirmRreceiptDialog(Context context, String title, String content,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog.create(context, title, content, listener).show();
    }
}
