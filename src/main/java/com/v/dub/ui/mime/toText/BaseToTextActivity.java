/*
 * Shared text editor for the screens that turn a source into text: it limits the length, keeps a
 * live character counter and handles copy, clear and hand-over to dubbing. Subclasses set their
 * layout, call initEditor and route clicks to onClickCallback, overriding it only for their own
 * buttons.
 */
package com.v.dub.ui.mime.toText;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.v.dub.R;
import com.v.dub.ui.mime.create.AudioCreateActivity;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/**
 * The text editor the document, website and record screens share: counter, copy, clear and "go" to dubbing.
 */
public abstract class BaseToTextActivity<VDB extends ViewDataBinding> extends WrapperBaseActivity<VDB, BasePresenter> {
    protected EditText etText;
    private TextView tvSize;

    /**
     * Subclasses must call this after their layout is set, since the views are looked up by id;
     * the max_lenght string is parsed with Integer.valueOf, so it must hold a plain number.
     */
    protected void initEditor() {
        etText = findViewById(R.id.et_text);
        tvSize = findViewById(R.id.tv_size);
        etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(getString(R.string.max_lenght)))});
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With a limit of 500, twelve characters show "12/500"; the LengthFilter keeps the
                // count from passing the limit.
                tvSize.setText(editable.length() + "/" + getString(R.string.max_lenght));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // The trimmed text drives the empty checks, the copy and the hand-over; clearing ignores
        // it.
        String text = etText.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_copy:
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                VTBStringUtils.copyText(mContext, text);
                break;
            case R.id.tv_clear:
                // The field is emptied only after the user confirms; cancel leaves it as is.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        etText.setText("");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_go:
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort("没有可以配音的内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("text", text);
                // The trimmed text goes to the dubbing screen under "text", and this screen
                // finishes so Back does not return to the editor.
                skipAct(AudioCreateActivity.class, bundle);
                finish();
                break;
        }
    }
}
