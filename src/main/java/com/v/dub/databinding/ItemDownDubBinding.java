/*
 * Looks up and holds the five child views of one item_down_dub row, whose root is a
 * ConstraintLayout. The inflate methods create the row and pass it to bind. bind searches for the
 * ids in a fixed order and either returns the holder or throws, naming the first id it could not
 * find.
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

public final class ItemDownDubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownOk;

  private ItemDownDubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDuration,
      @NonNull ImageView adImage, @NonNull TextView adName, @NonNull ImageView ivDown,
      @NonNull ImageView ivDownOk) {
    this.rootView = rootView;
    this.adDuration = adDuration;
    this.adImage = adImage;
    this.adName = adName;
    this.ivDown = ivDown;
    this.ivDownOk = ivDownOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownDubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so it gains the parent's layout
    // parameters. It is added afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_down_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownDubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById. When a lookup returns null, the break leaves id
    // naming that view, and the lookups after it are skipped. For example, a missing iv_down stops
    // the search before iv_down_ok.
    missingId: {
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

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_down_ok;
      ImageView ivDownOk = rootView.findViewById(id);
      if (ivDownOk == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout. A root of another type throws
      // ClassCastException.
      return new ItemDownDubBinding((ConstraintLayout) rootView, adDuration, adImage, adName,
          ivDown, ivDownOk);
    }
    // The resource name of the failing id is used in the exception message, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
