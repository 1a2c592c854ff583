/*
 * Binding base for the cover screen. It exposes the cover image view and holds the click listener
 * that the implementation applies.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityCoverBinding extends ViewDataBinding {
  public final ImageView ivCover;

  protected View.OnClickListener mOnClickListener;

  protected AeActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
