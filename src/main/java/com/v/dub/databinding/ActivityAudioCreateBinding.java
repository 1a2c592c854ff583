/*
 * Holds typed references to ten views of one layout: one editable text field and nine text views.
 * It also holds a click listener slot, so an activity can reach these views without lookups. A
 * subclass supplies the views to the constructor and implements the listener setter, and the
 * fields are final and set once.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAudioCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvInformant;

  @NonNull
  public final TextView tvIntonation;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Marked bindable, so the listener can act as a layout variable; it is stored here and then
   * pushed onto the views by the subclass's binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views arrive in the order the subclass reads them from its mapped array, slots 1 to 10, and
   * the local field count is passed through to the base.
   */
  protected ActivityAudioCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, TextView tvCheck, TextView tvEmotion, TextView tvInformant, TextView tvIntonation, TextView tvMusic, TextView tvPreview, TextView tvSave, TextView tvSize, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.tvCheck = tvCheck;
    this.tvEmotion = tvEmotion;
    this.tvInformant = tvInformant;
    this.tvIntonation = tvIntonation;
    this.tvMusic = tvMusic;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Implementations store the listener and apply it to the clickable views; one listener then
   * handles every click, so it must tell the views apart by id or reference.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
