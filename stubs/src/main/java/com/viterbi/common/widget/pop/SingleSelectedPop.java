// Stand-in for the maker's shared library (not served): a popup list of single choices under an anchor view.
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedPop extends PopupWindowBase {
    public SingleSelectedPop(Activity context) {
        this.mContext = context;
    }

    /** Lists the choices (the one whose key is selectedKey marked); a tap hands the choice on and closes. */
    public void showPop(View anchor, List<SingleSelectedEntity> list, String selectedKey, BaseAdapterOnClick listener) {
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            SingleSelectedEntity e = list.get(i);
            TextView tv = new TextView(mContext);
            tv.setText(e.getValue() != null ? e.getValue() : e.getKey());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextColor(e.getKey().equals(selectedKey) ? Color.rgb(255, 106, 61) : Color.BLACK);
            final int position = i;
            tv.setOnClickListener(v -> {
                popWindow.dismiss();
                if (listener != null) listener.baseOnClick(v, position, e);
            });
            box.addView(tv);
        }
        view = box;
        popWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAsDropDown(anchor);
    }
}
