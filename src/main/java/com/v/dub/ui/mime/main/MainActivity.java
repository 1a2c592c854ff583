/*
 * Home screen with four fragment pages in a ViewPager2, kept in step with four radio buttons in
 * both directions. Checking a button selects its page, and swiping to a page checks its button
 * with the listener briefly removed. initView also sets audio-edit library constants, creates the
 * presenter and asks it for service keys. queryBaiduKeySuccess then stores those keys in shared
 * preferences under per-type names. UCrop results arrive in onActivityResult, which forwards the
 * cropped image path to BitmapToTextActivity.
 */
package com.v.dub.ui.mime.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.audioedit.common.AEConstants;
import com.v.dub.R;
import com.v.dub.databinding.ActivityMainBinding;
import com.v.dub.entitys.BaiDuKeyEntity;
import com.v.dub.ui.mime.main.fra.MyMainFragment;
import com.v.dub.ui.mime.main.fra.OneMainFragment;
import com.v.dub.ui.mime.main.fra.ThreeMainFragment;
import com.v.dub.ui.mime.main.fra.TwoMainFragment;
import com.v.dub.ui.mime.toText.BitmapToTextActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/***
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    private OneMainFragment oneFra; //微音
    private TwoMainFragment twoFra;//音频空间
    private ThreeMainFragment threeFra;//听书
    private MyMainFragment myFra;//设置
    /**
     * Uses the same order as mFragmentList, so index i in both lists refers to one page. The
     * buttons are listed one, three, two, my to match.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    /**
     * Pages in pager order are: position 0 one, 1 three, 2 two, 3 my. onCheckedChangeListener
     * hard-codes these positions.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    @Override
    public void initView() {
        // These are static globals read by the audio-edit library, assigned at the start of
        // initView before the fragments are created.
        AEConstants.AUDIO_APPLICATION_ID = "com.wylisten.onevtbnbgo";
        AEConstants.AUDIO_APP_NAME = "Listen 1";
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        // three is added before two, so the pager order is one, three, two, my, which differs from
        // the field order.
        mFragmentList.add(oneFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter pager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // all four fragments stay created while switching.
        binding.mainPage.setOffscreenPageLimit(3);  //预加载屏数
        binding.mainPage.setAdapter(pager2Adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes radiobuttons directly, which relies on that list matching the
                // adapter's page order. For example, swiping to position 1 checks rb_three.
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking, so the programmatic setChecked does not
                // call setCurrentItem back into the pager. It is reattached afterwards for user
                // taps.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        // onCheckedChangeListener is a field initialised at construction, so it already exists
        // here even though it is declared further down.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter is created here in initView, just before it is used. The key types go out
        // as one comma-separated string, and the replies arrive in queryBaiduKeySuccess.
        createPresenter(new MainPresenter(this));
        //请求百度密钥
        presenter.queryBaiduKey("vtb_baidu_type_audio_identify_short," +
                "vtb_baidu_type_ocr_general");
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * rb切换
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking also fires this listener. Only the newly checked button moves the pager,
            // so each switch causes one page change.
            if (isChecked) {

                // Ids map to pager positions. For example, rb_three gives 1 because threeFra is
                // the second page. Any other id is ignored.
                switch (buttonView.getId()) {
                    case R.id.rb_one://微音
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_three://听书
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_two://音频空间
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my://设置
                        binding.mainPage.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop request continues. The cropped file's path is handed to
        // BitmapToTextActivity under the key "path".
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            LogUtil.e("-------------------", resultUri.getPath());
            Bundle bundle = new Bundle();
            bundle.putString("path", resultUri.getPath());
            skipAct(BitmapToTextActivity.class, bundle);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop signals failure with its own RESULT_ERROR code, and here the error is read
            // from the returned intent.
            UCrop.getError(data);
        }
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiDuKeyEntityList) {
        // Each entry is matched by type, and its key and secret are stored as the type name plus
        // "_key" and "_secret". For example, the OCR entry writes vtb_baidu_type_ocr_general_key.
        // Unknown types are skipped, and a repeated type overwrites earlier values with the last
        // one.
        for (int i = 0; i < baiDuKeyEntityList.size(); i++) {
            if ("vtb_baidu_type_ocr_general".equals(baiDuKeyEntityList.get(i).getType())) {
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_ocr_general_key", baiDuKeyEntityList.get(i).getKey());
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_ocr_general_secret", baiDuKeyEntityList.get(i).getSecret());
            } else if ("vtb_baidu_type_audio_identify_short".equals(baiDuKeyEntityList.get(i).getType())) {
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_audio_identify_short_key", baiDuKeyEntityList.get(i).getKey());
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_audio_identify_short_secret", baiDuKeyEntityList.get(i).getSecret());
            }
        }
    }

    @Override
    public void networkstateChange(boolean status) {
    }
}
