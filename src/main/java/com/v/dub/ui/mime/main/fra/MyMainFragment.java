/*
 * Handles the "mine" tab: a switch shows and updates the personal-type setting kept by
 * VTBEventMgr. Each resume reports a view of the fourth tab. Taps on the row views open the
 * privacy policy, user agreement, about or feedback screens. Clicks reach onClickCallback through
 * the data-binding listener set in bindEvent.
 */
package com.v.dub.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.v.dub.R;
import com.v.dub.common.App;
import com.v.dub.databinding.FraMainMyBinding;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        boolean statEventPersonalType = VTBEventMgr.getInstance().statEventPersonalType(getActivity());
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not call statEventPersonalType again to write it back.
        binding.stGxh.setChecked(statEventPersonalType);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle passes the new checked state to the two-argument
                // statEventPersonalType overload.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(),
                        isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first show, so each return to this tab is reported
        // again.
        VTBEventMgr.getInstance().statEventTab(getActivity(),
                EventStatConstant.PAGE_TAB4);
    }

    @Override
    public void bindEvent() {
        // The layout's click variable routes clicks on the views bound to it into onClickCallback
        // below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_yinsi:
                //隐私政策
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy page receives two extras that the agreement page does not: the app
                // channel and the privacy value from App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "Listen 1");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                //用户协议
                Intent intentUser = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentUser.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intentUser.putExtra("replayCompanyName", "Example Corp");
                intentUser.putExtra("replayAppName", "Listen 1");
                startActivity(intentUser);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;


            // Clicks on any other view id are ignored.
            default:
                break;
        }
    }
}
