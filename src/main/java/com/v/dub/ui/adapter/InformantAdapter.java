/*
 * Shows each InformantEntity as a row with a head image loaded from its URL and its name. Taps on
 * the play icon go to the BaseAdapterOnClick given at construction, along with the view, row
 * position and item.
 */
package com.v.dub.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.v.dub.R;
import com.v.dub.entitys.InformantEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class InformantAdapter extends BaseRecylerAdapter<InformantEntity> {
    private Context context;
    private BaseAdapterOnClick onClick;

    public InformantAdapter(Context context, List<InformantEntity> list, int layout, BaseAdapterOnClick onClick) {
        super(context, list, layout);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Built anew on each bind. The same drawable serves as placeholder while loading and on
        // failure, and DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_head, mDatas.get(position).getHeaderImage(), options);
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        holder.getImageView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, taps on the play icon do nothing.
                if (onClick != null) {
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });

    }
}
