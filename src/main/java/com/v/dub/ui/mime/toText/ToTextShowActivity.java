/*
 * Shows a saved record's text, passed as "text", in the shared editor under a toolbar titled with
 * "title".
 */
package com.v.dub.ui.mime.toText;

import android.os.Bundle;
import android.view.View;

import com.v.dub.R;
import com.v.dub.databinding.ActivityToTextWordBinding;

/**
 * A saved record's text ("text") under its title ("title").
 */
public class ToTextShowActivity extends BaseToTextActivity<ActivityToTextWordBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text_word);
    }

    @Override
    public void initView() {
        initToolBar(getIntent().getStringExtra("title"));
        // The file-name row is hidden because a record shown here has no source file name.
        binding.tvName.setVisibility(View.GONE);
        initEditor();
        etText.setText(getIntent().getStringExtra("text"));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
}
