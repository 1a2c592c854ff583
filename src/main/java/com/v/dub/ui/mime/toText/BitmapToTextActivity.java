/*
 * Recognizes text in an image file and lets the user edit, copy or send it on for dubbing.
 * initView shows the image and asks the presenter for a token using keys saved in shared
 * preferences. getTokenSuccess passes the image path and token to requestBitmap, and
 * requestBitmapSuccessOnGeneral joins the returned words into the field and stores a record. The
 * go button passes the trimmed text to AudioCreateActivity and closes this screen.
 */
package com.v.dub.ui.mime.toText;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextBitmapBinding;
import com.v.dub.entitys.WordsEntity;
import com.v.dub.ui.mime.create.AudioCreateActivity;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.List;

public class BitmapToTextActivity extends WrapperBaseActivity<ActivityToTextBitmapBinding, ToTextContract.Presenter>
        implements ToTextContract.View {

    /**
     * Image file path from the intent; it is used to display the image, to run recognition and to
     * file the record.
     */
    private String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_bitmap);
    }

    @Override
    public void initView() {
        initToolBar("图片转文字");
        path = getIntent().getStringExtra("path");
        // Caps input at R.string.max_lenght, the same number shown after the slash in the counter.
        binding.etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(getString(R.string.max_lenght)))});
        // The bitmap is decoded and set 100 ms later on the main thread rather than inline in
        // initView.
        binding.ivBitmap.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.getBitmap(path);
                binding.ivBitmap.setBitmap(bitmap);
            }
        },100);
        createPresenter(new ToTextPresenter(this));
        // Both keys default to empty strings when missing; recognition only starts once the token
        // arrives in getTokenSuccess.
        presenter.getToken(SharedPreferencesUtil.getString(mContext,"vtb_baidu_type_ocr_general_key",""),SharedPreferencesUtil.getString(mContext,"vtb_baidu_type_ocr_general_secret",""));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText from recognition, e.g. 40
                // characters shows "40/" followed by max_lenght.
                binding.tvSize.setText(editable.length()+"/"+getString(R.string.max_lenght));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                // The text is trimmed before the check, so whitespace-only content counts as empty
                // and shows a toast.
                if(StringUtils.isEmpty(binding.etText.getText().toString().trim())){
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                VTBStringUtils.copyText(mContext,binding.etText.getText().toString().trim());
                break;
            case R.id.tv_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext,  "", "点击确定清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        binding.etText.setText("");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_go:
                // Trimmed text is sent on, and finish() after skipAct removes this screen from the
                // back stack.
                String text = binding.etText.getText().toString().trim();
                if(StringUtils.isEmpty(text)){
                    ToastUtils.showShort("没有可以配音的内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("text",text);
                skipAct(AudioCreateActivity.class,bundle);
                finish();
                break;
        }
    }

    @Override
    public void getTextSuccess(List<String> data) {

    }

    @Override
    public void getTokenSuccess(String token) {
        presenter.requestBitmap(mContext,path,token);
    }

    @Override
    public void requestBitmapSuccessOnGeneral(List<WordsEntity> data) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each entry's getWords() is appended with no separator, e.g. "Hello" and "world" give
        // "Helloworld".
        for (int i = 0; i < data.size() ; i++) {
            stringBuffer.append(data.get(i).getWords());
        }
        binding.etText.setText(stringBuffer.toString());
        // setText passes through the length filter, so this count shows what the field kept rather
        // than the full joined length.
        binding.tvSize.setText(binding.etText.getText().length()+"/"+getString(R.string.max_lenght));
        // The record stores the full joined text, even if the length filter shortened the field's
        // copy.
        VTBStringUtils.insert(mContext,path,stringBuffer.toString(),"type_text_bitmap");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
