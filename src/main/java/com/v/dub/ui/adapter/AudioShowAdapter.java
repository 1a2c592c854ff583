/*
 * Binds each RecordEntity to a list row showing its name, its creation time formatted as a
 * date-time, and its duration, then picks a format icon from the ending of the name. The parent
 * BaseRecylerAdapter supplies mDatas and calls convert for each row it shows.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.utils.VTBTimeUtils;
import com.v.dub.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AudioShowAdapter extends BaseRecylerAdapter<RecordEntity> {
    /**
     * Kept so convert can resolve the format drawables through ContextCompat.
     */
    private Context context;

    public AudioShowAdapter(Context context, List<RecordEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Suffixes are tested in order on the name, not on a MIME type, and case-sensitively, so
        // "take.mp3" gets the mp3 icon while "take.MP3" falls through to the last branch.
        if (mDatas.get(position).getName().endsWith("mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
        } else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
        } else if (mDatas.get(position).getName().endsWith("m4a")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
        } else if (mDatas.get(position).getName().endsWith("ogg")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
        } else if (mDatas.get(position).getName().endsWith("aac")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
        } else {
            // Fallback icon for any name that does not end in one of the five checked suffixes.
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
        }
    }
}
