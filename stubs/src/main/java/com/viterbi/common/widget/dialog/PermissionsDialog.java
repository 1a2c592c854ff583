// Stand-in for the maker's shared library (not served): the first-start privacy dialog, with links to the
// privacy policy and the user agreement and the agree / disagree buttons.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class PermissionsDialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    private final AlertDialog dialog;

    public PermissionsDialog(Context context, Callback callback) {
        String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读《隐私政策》和《用户协议》，"
                + "点击“同意”即表示您已阅读并同意上述内容。";
        SpannableString ss = new SpannableString(text);
        link(ss, text, "《隐私政策》", callback::onYinsi);
        link(ss, text, "《用户协议》", callback::onXieyi);
        TextView tv = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, 0);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new AlertDialog.Builder(context)
                .setTitle("服务协议和隐私政策")
                .setView(tv)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> callback.onYes())
                .setNegativeButton("不同意", (d, w) -> callback.onNo())
                .create();
    }

    private static void link(SpannableString ss, String text, String word, Runnable action) {
        int start = text.indexOf(word);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void show() {
        dialog.show();
    }
}
