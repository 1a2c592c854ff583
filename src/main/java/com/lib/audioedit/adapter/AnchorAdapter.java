/*
 * Shows voice choices as rows of names and marks one row as chosen. convert compares each entity's
 * id with the key given to setKey, then colors that row white on green and every other row dark on
 * ae_colorSelected. The caller owns the selection and must rebind rows after changing it.
 */
package com.lib.audioedit.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lib.audioedit.R;
import com.lib.audioedit.entitys.AnchorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** Voice choices; the one whose id equals key is highlighted. */
public class AnchorAdapter extends BaseRecylerAdapter<AnchorEntity> {
    private Context context;
    private String key;

    public AnchorAdapter(Context context, List<AnchorEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // equals is called on the item's id, so a null key marks no row, and an item with a null
        // id would throw here.
        boolean selected = mDatas.get(position).getId().equals(key);
        holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(context, selected ? R.color.colorWhiteFFF : R.color.colorBlack1D0));
        holder.getTextView(R.id.tv_name).setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorGreen20C : R.color.ae_colorSelected));
    }

    /**
     * Only stores the key; rows already on screen keep their colors until convert runs for them
     * again.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
