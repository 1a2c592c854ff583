/*
 * Looks up and holds the five child views of one item_audio_edit row, with a ConstraintLayout as
 * the root. inflate creates the row and then always goes through bind. bind finds each view by id
 * in a fixed order and either builds the holder or throws, naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.v.dub.R;

public final class ItemAudioEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adArtist;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivSe;

  private ItemAudioEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adArtist,
      @NonNull TextView adDuration, @NonNull ImageView adImage, @NonNull TextView adName,
      @NonNull ImageView ivSe) {
    this.rootView = rootView;
    this.adArtist = adArtist;
    this.adDuration = adDuration;
    this.adImage = adImage;
    this.adName = adName;
    this.ivSe = ivSe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so it takes the parent's layout parameters
    // without being added. It is then added explicitly, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. After a break, id therefore holds the first missing
    // view, and the views checked after it are never looked up. For example, if ad_duration is
    // absent, ad_image is not searched.
    missingId: {
      id = R.id.ad_artist;
      TextView adArtist = rootView.findViewById(id);
      if (adArtist == null) {
        break missingId;
      }

      id = R.id.ad_duration;
      TextView adDuration = rootView.findViewById(id);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.iv_se;
      ImageView ivSe = rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemAudioEditBinding((ConstraintLayout) rootView, adArtist, adDuration, adImage,
          adName, ivSe);
    }
    // The numeric id is turned into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
