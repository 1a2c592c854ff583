/*
 * Builds a dialog that asks for a file name. Builder keeps the name, format and OK listener.
 * create inflates the layout, stores the views in the builder's fields and fills them, so setName
 * works before create and also updates the dialog afterwards. OK passes the trimmed name to the
 * listener and closes the dialog; cancel closes it without calling anything.
 */
package com.lib.audioedit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.audioedit.R;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;

/** Asks for a file name; the format is shown beside it. OK hands the typed name to the listener. */
public class FileNameInputDialog extends Dialog {

    public FileNameInputDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private EditText etName;
        private TextView tvFormat;
        private String name = "";
        private String format = "";
        private BaseAdapterOnClick okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setName(String name, String format) {
            this.name = name;
            this.format = format;
            // etName and tvFormat are set only by create, so before that the values are only
            // stored. A format of "mp3" shows as ".mp3".
            if (etName != null) {
                etName.setText(name);
                tvFormat.setText("." + format);
            }
            return this;
        }

        public Builder setOkListener(BaseAdapterOnClick okListener) {
            this.okListener = okListener;
            return this;
        }

        public FileNameInputDialog create() {
            FileNameInputDialog dialog = new FileNameInputDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.ae_dialog_file_name, null, false);
            etName = view.findViewById(R.id.et_name);
            tvFormat = view.findViewById(R.id.tv_format);
            setName(name, format);
            view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                String text = etName.getText().toString().trim();
                // An empty or all-space name shows the hint toast and keeps the dialog open.
                if (text.isEmpty()) {
                    ToastUtils.showShort(context.getString(R.string.ae_hint_file_name));
                    return;
                }
                if (okListener != null) {
                    // The position is always 0, and the object is the trimmed name.
                    okListener.baseOnClick(v, 0, text);
                }
                dialog.dismiss();
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
