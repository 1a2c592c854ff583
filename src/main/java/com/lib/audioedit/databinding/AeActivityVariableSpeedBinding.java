/*
 * Exposes the speed screen's seek bar and text view as public final fields, set once from views
 * that a subclass has already looked up by id.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityVariableSpeedBinding extends ViewDataBinding {
  public final SeekBar seekSpeed;

  public final TextView tvSpeed;

  protected AeActivityVariableSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekSpeed,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekSpeed = seekSpeed;
    this.tvSpeed = tvSpeed;
  }
}
