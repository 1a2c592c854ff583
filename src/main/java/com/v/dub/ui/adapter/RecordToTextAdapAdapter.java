/*
 * Binds RecordToTextEntity rows showing creation time and recognised text, then uses the entry's
 * type string to choose a thumbnail and a label naming the kind of conversion. Image and video
 * entries load their own file through Glide as the thumbnail. Audio, document, link and srt
 * entries show a fixed mipmap icon.
 */
package com.v.dub.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;
import com.v.dub.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class RecordToTextAdapAdapter extends BaseRecylerAdapter<RecordToTextEntity> {
    /**
     * Needed for Glide.with in the image and video branches.
     */
    private Context context;

    public RecordToTextAdapAdapter(Context context, List<RecordToTextEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.tv_text, mDatas.get(position).getText());

        // Types are compared as exact strings. A type that matches none of the six cases leaves
        // iv_bitmap and tv_type untouched by this bind.
        switch (mDatas.get(position).getType()) {
            case "type_text_bitmap":     // 图片输入
                Glide.with(context).load(mDatas.get(position).getFilePath()).into(holder.getImageView(R.id.iv_bitmap));
                holder.setText(R.id.tv_type, "图片转文字");
                break;
            case "type_text_audio":      // 音频输入
                holder.setImageResource(R.id.iv_bitmap, R.mipmap.aa_sy_yp);
                holder.setText(R.id.tv_type, "语音转文字");
                break;
            case "type_text_video":      // 视频输入
                // Glide loads from the video's file path, giving a frame of the video as the
                // thumbnail.
                Glide.with(context).load(mDatas.get(position).getFilePath()).into(holder.getImageView(R.id.iv_bitmap));
                holder.setText(R.id.tv_type, "视频转文字");
                break;
            case "type_text_word":       // word输入
                holder.setImageResource(R.id.iv_bitmap, R.mipmap.aa_sy_wd);
                holder.setText(R.id.tv_type, "文档转文字");
                break;
            case "type_text_http":       // 链接输入
                holder.setImageResource(R.id.iv_bitmap, R.mipmap.aa_sy_lj);
                holder.setText(R.id.tv_type, "链接转文字");
                break;
            case "type_text_srt":       // srt输入
                holder.setImageResource(R.id.iv_bitmap, R.mipmap.aa_sy_srt);
                holder.setText(R.id.tv_type, "srt文件转文字");
                break;
        }
    }
}
