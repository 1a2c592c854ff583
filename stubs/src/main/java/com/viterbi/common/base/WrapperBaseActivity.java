// Stand-in for the maker's shared library (not served): activity base that puts a title bar (back arrow, title) above the layout.
package com.viterbi.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {
    private LinearLayout toolBar;
    private TextView title;
    private ImageView back;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolBar = new LinearLayout(this);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        toolBar.setBackgroundColor(Color.WHITE);
        back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setContentDescription("返回");
        back.setOnClickListener(v -> finish());
        title = new TextView(this);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        toolBar.addView(back, new LinearLayout.LayoutParams(h, h));
        toolBar.addView(title);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        FrameLayout content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, content, false);
        content.addView(binding.getRoot());
        setContentView(root);
        initView();
        bindEvent();
    }

    protected void initToolBar(String text) {
        title.setText(text);
    }

    protected void setToolBarBg(Drawable drawable) {
        toolBar.setBackground(drawable);
    }

    public View getToolBar() {
        return toolBar;
    }

    public TextView getTopicTitle() {
        return title;
    }

    public ImageView getImageViewLeft() {
        return back;
    }
}
