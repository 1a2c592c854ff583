/*
 * Fetches a web page, reduces its HTML to plain text, puts the text in the shared editor and saves
 * it as a "type_text_http" record keyed by the URL.
 */
package com.v.dub.ui.mime.toText;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextWebsiteBinding;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Link to text: fetches the page, keeps its text and saves a "type_text_http" record.
 */
public class WebsiteToTextActivity extends BaseToTextActivity<ActivityToTextWebsiteBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_website);
    }

    @Override
    public void initView() {
        initToolBar("链接转文字");
        initEditor();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Copy, clear and go fall through to the shared editor handling.
        if (view.getId() != R.id.tv_sure) {
            super.onClickCallback(view);
            return;
        }
        String link = binding.etLink.getText().toString().trim();
        if (link.isEmpty()) {
            ToastUtils.showShort("请输入网页链接");
            return;
        }
        String url = link.matches("(?i)https?://.*") ? link : "http://" + link;
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            ToastUtils.showShort("链接格式不正确");
            return;
        }
        showLoadingDialog();
        new ApiWrapper().commonRequest_get_responseBody(url)
                .map(body -> htmlToText(body.string()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    hideLoadingDialog();
                    if (text.isEmpty()) {
                        ToastUtils.showShort("该网页没有可提取的文字");
                        return;
                    }
                    etText.setText(text);
                    // The record stores the editor's text, which its length filter may have
                    // shortened, with the URL as its source.
                    VTBStringUtils.insert(mContext, url, etText.getText().toString(), "type_text_http");
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("网页打开失败,请检查链接");
                });
    }

    /**
     * Removes script, style and head blocks, converts the rest with HtmlCompat, then tidies the
     * whitespace.
     */
    static String htmlToText(String html) {
        // (?is) makes the match case-insensitive and lets . cross newlines; the \1 backreference
        // means a block ends only at the closing tag with the same name.
        html = html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "");
        String text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        // No-break spaces, object-replacement characters, spaces and tabs collapse to one space,
        // and a newline with any whitespace after it becomes one newline, so "a \n\n  b" becomes
        // "a\nb".
        return text.replaceAll("[\\u00a0\\ufffc \\t]+", " ").replaceAll(" *\\n[\\s]*", "\n").trim();
    }
}
