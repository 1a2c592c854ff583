/*
 * Wraps the pop_speaker_emotion layout, giving typed fields for its two image views, a
 * RecyclerView and two text views. Both inflate overloads end in bind, which resolves the five
 * children by ID in declaration order. It throws a NullPointerException naming the first one it
 * cannot find, so a returned binding always holds all five views.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.v.dub.R;

public final class PopSpeakerEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivOk;

  /**
   * The RecyclerView is handed out as is. Its adapter and layout manager are not set here and must
   * be provided by the holder of the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPlay;

  private PopSpeakerEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivOk, @NonNull RecyclerView recycler, @NonNull TextView textView3,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivOk = ivOk;
    this.recycler = recycler;
    this.textView3 = textView3;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeakerEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeakerEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at inflation. The addView branch attaches the
    // root once and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_speaker_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeakerEmotionBinding bind(@NonNull View rootView) {
    int id;
    // For example, with iv_cancle, iv_ok and recycler present but textView3 absent, the fourth
    // lookup breaks out with id set to R.id.textView3, and tv_play is never searched.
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      return new PopSpeakerEmotionBinding((ConstraintLayout) rootView, ivCancle, ivOk, recycler,
          textView3, tvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
