/*
 * Pairs a view that receives a loaded track list through showAll with a presenter that loads
 * tracks by category name.
 */
package com.v.dub.ui.mime.play;

import com.v.dub.entitys.MusicEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MusicPlayContract {

    interface View extends BaseView {

        void showAll(List<MusicEntity> entitys);
    }

    interface Presenter extends BasePresenter {

        void getMusicAll(String type);
    }
}
