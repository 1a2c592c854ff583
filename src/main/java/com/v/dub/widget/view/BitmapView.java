/*
 * An AppCompatImageView that can be inflated from XML, with setBitmap handing the bitmap straight
 * to setImageBitmap.
 */
package com.v.dub.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BitmapView extends AppCompatImageView {
    public BitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
