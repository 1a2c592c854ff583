/*
 * Holds the volume screen's slider and six text views as public final fields and declares the
 * click listener that a subclass applies to its clickable views. The listener field is @Bindable,
 * so setting it can notify property observers. setOnClickListener is the only declared way to
 * change it.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AeActivityVolumeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final com.xw.repo.BubbleSeekBar seekVolume;

  @NonNull
  public final android.widget.TextView tvName02;

  @NonNull
  public final android.widget.TextView tvPlay;

  @NonNull
  public final android.widget.TextView tvSaveName;

  @NonNull
  public final android.widget.TextView tvSeType;

  @NonNull
  public final android.widget.TextView tvSize;

  @NonNull
  public final android.widget.TextView tvStop;

  /**
   * Read by the subclass's bind pass. Change it only through setOnClickListener so that the dirty
   * flags and property notifications stay in step with it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected AeActivityVolumeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, com.xw.repo.BubbleSeekBar seekVolume, android.widget.TextView tvName02, android.widget.TextView tvPlay, android.widget.TextView tvSaveName, android.widget.TextView tvSeType, android.widget.TextView tvSize, android.widget.TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekVolume = seekVolume;
    this.tvName02 = tvName02;
    this.tvPlay = tvPlay;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
    this.tvStop = tvStop;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
