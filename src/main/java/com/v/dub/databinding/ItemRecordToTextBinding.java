/*
 * Holds typed references to the five child views of the item_record_to_text layout, two image
 * views and three text views, plus the ConstraintLayout root. Both inflate overloads end in bind,
 * so every path to an instance checks all five IDs. Only bind calls the private constructor, so no
 * binding exists with a missing view.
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

public final class ItemRecordToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBitmap;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemRecordToTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBitmap,
      @NonNull ImageView ivMore, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBitmap = ivBitmap;
    this.ivMore = ivMore;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but is never attached by the
    // inflater; attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_record_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordToTextBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first null. For example, if iv_bitmap and iv_more resolve but
    // tv_text does not, id still holds R.id.tv_text and the message names that resource, without
    // checking tv_time or tv_type.
    missingId: {
      id = R.id.iv_bitmap;
      ImageView ivBitmap = rootView.findViewById(id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRecordToTextBinding((ConstraintLayout) rootView, ivBitmap, ivMore, tvText,
          tvTime, tvType);
    }
    // getResourceName turns the integer ID into its full package:type/name string for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
