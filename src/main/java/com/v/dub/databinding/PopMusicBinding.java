/*
 * Binds the pop_music layout to four typed text views, textView3, tv01, tv02 and tv03, below a
 * ConstraintLayout root. inflate produces the view tree and forwards it to bind, which requires
 * all four IDs to resolve before the private constructor is called.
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

public final class PopMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  private PopMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView3,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03) {
    this.rootView = rootView;
    this.textView3 = textView3;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a root that is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in the order textView3, tv_01, tv_02, tv_03 and stop at the first null.
    // Breaking skips the return, so control falls to building the exception message from the
    // current id.
    missingId: {
      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      return new PopMusicBinding((ConstraintLayout) rootView, textView3, tv01, tv02, tv03);
    }
    // Resolving the resource name, not just the number, lets the NullPointerException say which
    // layout ID is missing, for example tv_02 when textView3 and tv_01 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
