/*
 * Holds typed references to six views of one layout: an editable text field, a BitmapView and four
 * text views. It also holds a bindable click listener slot. A subclass supplies the views in slot
 * order and implements the setter, and the view fields are final.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.v.dub.widget.view.BitmapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToTextBitmapBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final BitmapView ivBitmap;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSize;

  /**
   * Copied by the subclass onto tvCopy, tvClear and tvGo; etText, ivBitmap and tvSize are not
   * given it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityToTextBitmapBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, BitmapView ivBitmap, TextView tvClear, TextView tvCopy, TextView tvGo, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivBitmap = ivBitmap;
    this.tvClear = tvClear;
    this.tvCopy = tvCopy;
    this.tvGo = tvGo;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the listener and apply it on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
