/*
 * Lists audio names as plain strings and colors the text of the row at index se green, every other
 * row dark. The selection is a list position, so it stays on the same index if the list changes.
 */
package com.lib.audioedit.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lib.audioedit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** Names of audio to choose from; the row at se is highlighted. */
public class AudioSeAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    /**
     * -1 matches no position, so no row is green at first.
     */
    private int se = -1;

    public AudioSeAdapter(Context context, List<String> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position));
        holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(context, position == se ? R.color.colorGreen20C : R.color.colorBlack1D0));
    }

    /**
     * Stores the index without redrawing; the caller must rebind rows for the change to show.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
