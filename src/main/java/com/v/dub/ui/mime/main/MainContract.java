/*
 * Home-screen contract: the presenter fetches key entries for the given types and passes the
 * parsed list back to the view's queryBaiduKeySuccess.
 */
package com.v.dub.ui.mime.main;

import com.v.dub.entitys.BaiDuKeyEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

/**
 * 主页
 */
public interface MainContract {
    interface Presenter extends BasePresenter {
        //请求百度密钥
        void queryBaiduKey(String type);
    }

    interface View extends BaseView {
        //请求百度密钥成功
        void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiDuKeyEntityList);
    }

}
