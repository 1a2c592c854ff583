/*
 * Gives typed access to the pop_intonation layout: the two image views ivCancle and ivOk, a
 * SeekBar and three text views. Callers get an instance from inflate, which creates the view tree
 * and hands it to bind, or from bind on an existing tree. bind checks all six IDs in a fixed order
 * and throws before construction if any is absent, so every public field of a returned binding is
 * non-null.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.v.dub.R;

public final class PopIntonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivOk;

  /**
   * The SeekBar is exposed directly, so its range, progress and listeners are set by whoever holds
   * the binding.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private PopIntonationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivOk, @NonNull SeekBar seekBar, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivOk = ivOk;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIntonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIntonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; attachment is left to the addView call.
    View root = inflater.inflate(R.layout.pop_intonation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIntonationBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable. After a break it still holds the ID whose lookup
    // failed, for example R.id.seekBar if both image views resolved but the SeekBar did not.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = rootView.findViewById(id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new PopIntonationBinding((ConstraintLayout) rootView, ivCancle, ivOk, seekBar,
          textView, textView3, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
