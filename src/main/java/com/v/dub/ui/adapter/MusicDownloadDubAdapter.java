/*
 * Lists MusicDbEntity items with their chapter title and a formatted duration, marks downloaded
 * ones with a tick icon, and reports taps on the download icon to the supplied callback. A
 * non-empty savePath counts as downloaded, both for the tick and for the click guard.
 */
package com.v.dub.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.v.dub.R;
import com.v.dub.entitys.MusicDbEntity;
import com.v.dub.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class MusicDownloadDubAdapter extends BaseRecylerAdapter<MusicDbEntity> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public MusicDownloadDubAdapter(Context context, List<MusicDbEntity> list, int layout, BaseAdapterOnClick onClick) {
        super(context, list, layout);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));

        // Both branches set visibility because RecyclerView reuses holders; without the GONE
        // branch, a row recycled from a downloaded item would keep its tick.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, so an item that is already saved ignores taps and
                // only undownloaded items reach onClick.
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
                    if (onClick != null) {
                        onClick.baseOnClick(v, position, mDatas.get(position));
                    }
                }
            }
        });
    }
}
