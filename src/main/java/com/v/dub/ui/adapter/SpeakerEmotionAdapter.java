/*
 * Lists speaker emotions with a display name, a highlight for the selected speaker, and an avatar
 * looked up by that display name in the map supplied at construction.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.v.dub.R;
import com.v.dub.entitys.SpeakerEmotionCacheVOListDTO;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;
import java.util.Map;

public class SpeakerEmotionAdapter extends BaseRecylerAdapter<SpeakerEmotionCacheVOListDTO> {
    private Context context;
    /**
     * Compared against each item's speaker, not its name. It must be set before the first bind
     * because convert calls equals on it, and setKey does not refresh the rows itself.
     */
    private String key; //// 当前选中的

    private Map<String, String> map;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SpeakerEmotionAdapter(Context context, List<SpeakerEmotionCacheVOListDTO> list, int layout, Map<String, String> map) {
        super(context, list, layout);
        this.context = context;
        this.map = map;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The display name is the text after the first "|". For example, "a|b" shows "b", "a|b|c"
        // shows "b|c", and a name without "|" is shown whole.
        int addPosition = mDatas.get(position).getName().indexOf("|");
        String name = "";
        if (addPosition >= 0) {
            name = mDatas.get(position).getName().substring(addPosition + 1);
        } else {
            name = mDatas.get(position).getName();
        }
        holder.setText(R.id.tv_name, name);

        if (key.equals(mDatas.get(position).getSpeaker())) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorOrangeFC6));
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorBlack333));
        }
        // The lookup key is the label just written to tv_name. A name with no map entry falls back
        // to the entry stored under a fixed default key.
        if (map.get(holder.getTextView(R.id.tv_name).getText().toString())==null){
            Glide.with(context).load(map.get("默认2 ")).into(holder.getImageView(R.id.iv_head));
        }else {
            Glide.with(context).load(map.get(holder.getTextView(R.id.tv_name).getText().toString())).into(holder.getImageView(R.id.iv_head));
        }
    }
}
