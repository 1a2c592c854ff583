/*
 * Holds typed references to nine views of one layout: an editable text field, an image, a seek bar
 * and six text views. It also holds a bindable click listener slot that a subclass applies. All
 * view fields are final and assigned once in the constructor, in the slot order the subclass reads
 * them.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToTextAudioBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSize;

  /**
   * Stored by the subclass's setter and copied onto tvCopy, tvClear, ivPlay and tvGo in its
   * binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityToTextAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, ImageView ivPlay, SeekBar seekBar, TextView tvClear, TextView tvCopy, TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvGo, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvClear = tvClear;
    this.tvCopy = tvCopy;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvGo = tvGo;
    this.tvSize = tvSize;
  }

  /**
   * One listener serves every clickable view, so the handler has to tell them apart by view id or
   * reference.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
