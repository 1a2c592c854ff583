/*
 * Gives callers direct access to the cropping layout's two seek bars and two text views through
 * public final fields, which a subclass fills once by passing views it has already looked up to
 * this constructor.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityCroppingBinding extends ViewDataBinding {
  public final SeekBar seekEnd;

  public final SeekBar seekStart;

  public final TextView tvEnd;

  public final TextView tvStart;

  protected AeActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekEnd,
      SeekBar seekStart,
      TextView tvEnd,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekEnd = seekEnd;
    this.seekStart = seekStart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }
}
