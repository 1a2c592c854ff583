/*
 * Video tab page of the record screen, which only inflates the ae_fra_video layout; its view
 * setup, event binding and click handling are left empty.
 */
package com.lib.audioedit.mime.record;

import android.view.View;

import com.lib.audioedit.R;
import com.viterbi.common.base.BaseFragment;

public class AeVideoFragment extends BaseFragment {

    public static AeVideoFragment newInstance() {
        return new AeVideoFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ae_fra_video;
    }

}
