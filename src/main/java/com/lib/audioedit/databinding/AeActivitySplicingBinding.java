/*
 * Declares the click listener that a subclass pushes onto its views. The field is protected so the
 * subclass's setter and its bind pass can share it.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivitySplicingBinding extends ViewDataBinding {
  protected View.OnClickListener mOnClickListener;

  protected AeActivitySplicingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
