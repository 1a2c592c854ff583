/*
 * Binding base for the blank screen. It exposes the length seek bar and the text view that shows
 * the length, and has no variables.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityBlankBinding extends ViewDataBinding {
  public final SeekBar seekLength;

  public final TextView tvLength;

  protected AeActivityBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekLength,
      TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekLength = seekLength;
    this.tvLength = tvLength;
  }
}
