// Stand-in for the maker's shared library (not served): what a presenter may ask of its screen.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    /** Called by BaseCommonPresenter when a request has finished. */
    void hideLoading();
}
