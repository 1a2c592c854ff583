/*
 * Binds the pop_speech_speed layout, holding typed references to ivCancle, ivOk, a SeekBar and
 * three text views under a ConstraintLayout root. inflate creates the tree, attaches it to a
 * parent only on request, and calls bind. bind resolves all six views in order and builds the
 * binding only after every lookup succeeds; otherwise it throws, so no partly filled binding is
 * returned.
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

public final class PopSpeechSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  private PopSpeechSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancle,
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
  public static PopSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent yields a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeechSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_speech_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeechSpeedBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups write the same id variable before searching, so a break leaves id on the
    // failing ID. With iv_cancle, iv_ok, seekBar and textView found but textView3 missing, the
    // message names textView3 and textView5 is never searched.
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

      // Reaching here means all six views were found. The cast also requires the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown.
      return new PopSpeechSpeedBinding((ConstraintLayout) rootView, ivCancle, ivOk, seekBar,
          textView, textView3, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
