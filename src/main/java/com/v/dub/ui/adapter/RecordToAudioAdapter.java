/*
 * Binds each RecordToAudioEntity to a row with its formatted creation time, its text and its name,
 * with the name going into the tv_type view.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.v.dub.R;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class RecordToAudioAdapter extends BaseRecylerAdapter<RecordToAudioEntity> {


    /**
     * No Context field is kept, since convert only sets text and needs no resources.
     */
    public RecordToAudioAdapter(Context context, List<RecordToAudioEntity> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time,  VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.tv_text, mDatas.get(position).getText());
        holder.setText(R.id.tv_type, mDatas.get(position).getName());
    }
}
