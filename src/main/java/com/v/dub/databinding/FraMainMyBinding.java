/*
 * Base binding holding one SwitchCompat view and a click listener that the subclass attaches
 * through setOnClickListener.
 */
package com.v.dub.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
  public final SwitchCompat stGxh;

  /**
   * Read by the subclass when it binds; no view here uses it directly.
   */
  protected View.OnClickListener mOnClickListener;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stGxh = stGxh;
  }

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
