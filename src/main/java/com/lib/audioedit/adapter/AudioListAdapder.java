/*
 * Shows audio items as rows of title, artist and duration, and gives the row at index se the
 * ae_colorSelected background. The selection is a list position, not an item, so if the list is
 * reordered the highlight stays on the same index.
 */
package com.lib.audioedit.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lib.audioedit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import java.util.List;

/** Audio rows (name, artist, duration); the row at se is highlighted. */
public class AudioListAdapder extends BaseRecylerAdapter<AudioItemBaseEntity> {
    private Context context;
    /**
     * -1 matches no position, because positions start at 0, so no row is highlighted until setSe
     * is called.
     */
    private int se = -1;

    public AudioListAdapder(Context context, List<AudioItemBaseEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AudioItemBaseEntity item = mDatas.get(position);
        holder.setText(R.id.ad_name, item.getTitle());
        holder.setText(R.id.ad_artist, item.getArtist());
        holder.setText(R.id.ad_duration, item.getDuration());
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, position == se ? R.color.ae_colorSelected : R.color.colorWhiteFFF));
    }

    /**
     * Only stores the index; visible rows change color only when convert runs for them again.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
