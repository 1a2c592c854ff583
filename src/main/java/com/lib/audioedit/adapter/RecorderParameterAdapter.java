/*
 * Shows recorder parameter choices and tracks one chosen key. Each row shows the entity's value,
 * and the row whose key equals the stored key gets white text on green. Other rows get dark text
 * on ae_colorSelected. getKey hands the same key back, so the adapter can also serve as the place
 * that keeps the current choice.
 */
package com.lib.audioedit.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lib.audioedit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

/** Recorder parameter choices; the entry whose key equals key is highlighted. */
public class RecorderParameterAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {
    private Context context;
    private String key;

    public RecorderParameterAdapter(Context context, List<SingleSelectedEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getValue());
        // equals is called on the entity's key, so a null stored key selects nothing, and an
        // entity with a null key would throw.
        boolean selected = mDatas.get(position).getKey().equals(key);
        holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(context, selected ? R.color.colorWhiteFFF : R.color.colorBlack1D0));
        holder.getTextView(R.id.tv_name).setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorGreen20C : R.color.ae_colorSelected));
    }

    /**
     * Changes only the field; the caller must rebind rows before they show the new choice.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns whatever was last set, or null if setKey was never called.
     */
    public String getKey() {
        return key;
    }
}
