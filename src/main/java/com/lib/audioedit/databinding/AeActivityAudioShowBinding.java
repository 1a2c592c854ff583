/*
 * Binding base for the audio show screen. It exposes the name, play and stop text views. The click
 * listener is @Bindable, so setting it can notify observers by its BR id. The back and settings
 * views also receive the listener, but they have no public field.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AeActivityAudioShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPlay;

  @NonNull
  public final android.widget.TextView tvStop;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected AeActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvPlay, android.widget.TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvStop = tvStop;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
