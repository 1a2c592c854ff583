/*
 * Binding base for the blend screen. It exposes the two volume text views and holds the click
 * listener that the implementation gives to both of them and to the add view.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityBlendBinding extends ViewDataBinding {
  public final TextView tvVolume01;

  public final TextView tvVolume02;

  protected View.OnClickListener mOnClickListener;

  protected AeActivityBlendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVolume01,
      TextView tvVolume02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVolume01 = tvVolume01;
    this.tvVolume02 = tvVolume02;
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
