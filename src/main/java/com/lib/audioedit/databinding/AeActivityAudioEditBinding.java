/*
 * Binding base for the audio edit screen. It exposes the parameter text view and holds the click
 * listener that the implementation applies.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityAudioEditBinding extends ViewDataBinding {
  public final TextView tvParams;

  protected View.OnClickListener mOnClickListener;

  protected AeActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvParams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParams = tvParams;
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
