/*
 * Binds the item_music_play layout to two typed text views, tvClasses and tvMusic. inflate creates
 * the tree, optionally adds it to a parent, and delegates to bind. bind looks both views up by ID
 * and constructs the binding only when both are found.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.v.dub.R;

public final class ItemMusicPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvMusic;

  private ItemMusicPlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClasses,
      @NonNull TextView tvMusic) {
    this.rootView = rootView;
    this.tvClasses = tvClasses;
    this.tvMusic = tvMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out of the labelled block past the return,
    // reaching the code that turns the last assigned id into a resource name for the exception
    // message.
    missingId: {
      id = R.id.tv_classes;
      TextView tvClasses = rootView.findViewById(id);
      if (tvClasses == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = rootView.findViewById(id);
      if (tvMusic == null) {
        break missingId;
      }

      return new ItemMusicPlayBinding((ConstraintLayout) rootView, tvClasses, tvMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
