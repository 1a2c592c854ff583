/*
 * Exposes the fade layout's seek bars seekIn and seekOut and its text views tvIn and tvOut as
 * public final fields, assigned once from views a subclass has already found.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityFadeInBinding extends ViewDataBinding {
  public final SeekBar seekIn;

  public final SeekBar seekOut;

  public final TextView tvIn;

  public final TextView tvOut;

  protected AeActivityFadeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekIn,
      SeekBar seekOut,
      TextView tvIn,
      TextView tvOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekIn = seekIn;
    this.seekOut = seekOut;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
  }
}
