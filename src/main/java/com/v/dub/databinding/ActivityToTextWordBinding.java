/*
 * Base type for the word-to-text layout binding: it holds the edit text and five text views, set
 * once in the constructor, plus the click listener that an implementation attaches during binding.
 * setOnClickListener is left to the subclass, which decides which views receive it.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToTextWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityToTextWordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, TextView tvClear, TextView tvCopy, TextView tvGo, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.tvClear = tvClear;
    this.tvCopy = tvCopy;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
