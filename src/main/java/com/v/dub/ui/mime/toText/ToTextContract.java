/*
 * Contract for recognition: the presenter first obtains an access token, then uses it for speech
 * or image recognition. Each success reaches the view through its matching callback; failures
 * surface only as toasts.
 */
package com.v.dub.ui.mime.toText;

import android.content.Context;

import com.v.dub.entitys.WordsEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ToTextContract {
    interface Presenter extends BasePresenter {
        //获取token
        void getToken(String key, String secret);

        //语音识别(.pcm 或 .wav)
        void getText(Context context, String token, String path);

        //图片文字识别
        void requestBitmap(Context context, String path, String token);
    }

    interface View extends BaseView {
        void getTokenSuccess(String token);

        void getTextSuccess(List<String> data);

        void requestBitmapSuccessOnGeneral(List<WordsEntity> data);
    }
}
