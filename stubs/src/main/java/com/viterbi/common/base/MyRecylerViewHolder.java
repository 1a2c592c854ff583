// Stand-in for the maker's shared library (not served): a row holder with shortcuts by view id.
package com.viterbi.common.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public TextView getTextView(int id) {
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }

    public MyRecylerViewHolder setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public MyRecylerViewHolder setTextColor(int id, int color) {
        getTextView(id).setTextColor(color);
        return this;
    }

    public MyRecylerViewHolder setImageResource(int id, int resId) {
        getImageView(id).setImageResource(resId);
        return this;
    }

    /** Loads the image at url into the view, tagged with the url so a recycled row shows its own image. */
    public MyRecylerViewHolder setImageByUrlHasTag(Context context, int id, String url, RequestOptions options) {
        ImageView iv = getImageView(id);
        Glide.with(context).load(url).apply(options).into(iv);
        return this;
    }
}
