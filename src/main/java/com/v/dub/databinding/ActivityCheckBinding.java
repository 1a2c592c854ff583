/*
 * Holds typed references to an image view and three text views of one layout, plus a click
 * listener slot. Setting that listener is left to a subclass, and all four fields are final and
 * set once in the constructor.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView textView8, TextView tvCancle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.textView8 = textView8;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
  }

  /**
   * The subclass applies this listener to a single view, tvCancle, during its binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
