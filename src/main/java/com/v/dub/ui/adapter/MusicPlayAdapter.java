/*
 * Shows each MusicEntity's title and chapter, trimmed, and exposes the backing list through
 * getAll.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.v.dub.R;
import com.v.dub.entitys.MusicEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MusicPlayAdapter extends BaseRecylerAdapter<MusicEntity> {
    private Context context;

    public MusicPlayAdapter(Context context, List<MusicEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MusicEntity mBean = mDatas.get(position);
        // A null item, or an empty title or chapter, leaves the matching view as it was rather
        // than clearing it.
        if (mBean != null) {

            if (!StringUtils.isEmpty(mBean.getTitle())) {
                holder.setText(R.id.tv_classes, mBean.getTitle().trim());
            }
            if (!StringUtils.isEmpty(mBean.getChaper())) {
                holder.setText(R.id.tv_music, mBean.getChaper().trim());
            }
        }
    }

    /**
     * 获取数据
     */
    public List<MusicEntity> getAll(){
        // Returns mDatas itself rather than a copy, so callers see the adapter's live data.
        return mDatas;
    }

}
