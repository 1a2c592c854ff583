/*
 * Hosts a two-tab file screen that pairs an audio page and a video page in a ViewPager2 with a
 * TabLayout. onCreate sets the data-binding layout and an immersive status bar with light icons,
 * and initView styles the toolbar before building the tabs. initTabs creates the adapter and the
 * tab-selection listener once, then refills the pages and rebuilds the TabLayoutMediator. Each tab
 * gets a TextView custom view, which the listener turns green when the tab is selected and back to
 * white when it is not.
 */
package com.lib.audioedit.mime.record;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityRecordBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class AeRecordActivity extends WrapperBaseActivity<AeActivityRecordBinding, BasePresenter> {

    private TabLayoutMediator mMediator;
    private ViewPager2Adapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.ae_activity_record);
        //设置全屏并且沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        initToolBar("我的文件");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ae_ic_back_two);

        initTabs();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {
    }

    private void initTabs() {
        // The adapter, the offscreen limit, the selection listener and the pager's adapter are set
        // only on the first call, so later calls do not register a second listener.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPager2Adapter(this);

            binding.viewPager.setOffscreenPageLimit(4);
            // Every tab's custom view must be a TextView, as set in onConfigureTab, or these casts
            // fail.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorGreen20C, null));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(pagerAdapter);
        }

        pagerAdapter.clearAllFragment();
        // Titles are looked up by position, so their order must match the order in which fragments
        // are added: 0 is the audio page and 1 is the video page.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("音频");
        mTitle.add("视频");
        AeAudioFragment audioFragment = AeAudioFragment.newInstance();
        AeVideoFragment videoFragment = AeVideoFragment.newInstance();
        pagerAdapter.addFragment(audioFragment);
        pagerAdapter.addFragment(videoFragment);

        // Detaching the previous mediator removes its listeners from the tab layout and the pager
        // before the new one is attached.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                String title = mTitle.get(position);
                TextView view = new TextView(mContext);
                view.setText(title);
                view.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                view.setGravity(Gravity.CENTER);
                tab.setCustomView(view);
            }
        });
        mMediator.attach();
        pagerAdapter.notifyDataSetChanged();
    }
}
