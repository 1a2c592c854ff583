/*
 * Couples the audio-list screen and its presenter: the presenter downloads a track for a list
 * position and reports the saved path back.
 */
package com.lib.audioedit.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface AeAudioListContract {
    interface View extends BaseView {
        void downMusicSuccess(String path, int po);

    }

    interface Presenter extends BasePresenter {

        void downMusic(Context mContext, String path, String title, int po);
    }
}
