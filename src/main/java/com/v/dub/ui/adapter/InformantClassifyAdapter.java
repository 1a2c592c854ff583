/*
 * Renders InformantClassifyEntity names as selectable tabs. The row whose value equals key gets an
 * orange background and white text, and every other row has its background cleared and grey text.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.v.dub.R;
import com.v.dub.entitys.InformantClassifyEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class InformantClassifyAdapter extends BaseRecylerAdapter<InformantClassifyEntity> {
    private Context context;
    /**
     * Must be set through setKey before the first bind, since convert calls equals on it.
     */
    private String key; //// 当前选中的

    public InformantClassifyAdapter(Context context, List<InformantClassifyEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        if (key.equals(mDatas.get(position).getValue())) {
            holder.getTextView(R.id.tv_name).setBackgroundResource((R.drawable.shape_bg_orange_14));
            holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.colorWhiteFFF));
        } else {
            holder.getTextView(R.id.tv_name).setBackground(null);
            holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.colorGrey959));
        }
    }

    public void setKey(String key) {
        this.key = key;
        // Redraws all rows so the previously selected tab loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public String getKey() {
        return key;
    }
}
