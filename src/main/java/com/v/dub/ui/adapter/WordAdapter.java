/*
 * Shows each WordItem as a file row with its name, last-modified time, readable size, and an icon
 * chosen from its type string.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import com.v.dub.R;
import com.v.dub.entitys.WordItem;
import com.v.dub.utils.VTBStringUtils;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WordAdapter extends BaseRecylerAdapter<WordItem> {
    private Context context;

    public WordAdapter(Context context, List<WordItem> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, VTBStringUtils.generatorFileSizeStrValue(mDatas.get(position).getSize()));
        // The type is matched exactly and case-sensitively. "doc" and "docx" share one icon, while
        // "PDF" or an unlisted type such as "pptx" falls to the generic file icon.
        switch (mDatas.get(position).getType()) {
            case "doc":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "docx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "pdf":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_pdf);
                break;
            case "txt":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_txt);
                break;
            case "xlsx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_xlsx);
                break;
            default:
                // Every path sets some icon, so a reused row never keeps the previous file's icon.
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_file);
                break;
        }
    }
}
