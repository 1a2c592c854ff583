/*
 * Pairs a view and presenter: requestTts takes text and voice settings, and the view gets the
 * saved audio path back with isSave.
 */
package com.v.dub.ui.mime.create;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface AudioCreateContract {
    interface View extends BaseView {
        void requestTtsSuccess(String path, boolean isSave);

    }
    interface Presenter extends BasePresenter {

        void requestTts(Context context, String text, String speaker, float speed, float pirch, boolean isSave);
    }
}
