// Stand-in for the maker's shared library (not served): a click on a row or choice, with its position and item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object object);
}
