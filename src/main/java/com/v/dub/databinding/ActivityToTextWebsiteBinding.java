/*
 * Holds typed references to seven views of one layout: two editable text fields and five text
 * views. It also holds a bindable click listener slot. The view fields are final and set once in
 * the constructor, and a subclass provides the views and implements the listener setter.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToTextWebsiteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSure;

  /**
   * Stored by the setter's implementation, for a binding pass to apply to the clickable views.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views must come in the order etLink, etText, tvClear, tvCopy, tvGo, tvSize, tvSure, matching
   * the field list.
   */
  protected ActivityToTextWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLink, EditText etText, TextView tvClear, TextView tvCopy, TextView tvGo, TextView tvSize, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLink = etLink;
    this.etText = etText;
    this.tvClear = tvClear;
    this.tvCopy = tvCopy;
    this.tvGo = tvGo;
    this.tvSize = tvSize;
    this.tvSure = tvSure;
  }

  /**
   * One listener serves every view it is applied to, so the handler must tell those views apart.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
