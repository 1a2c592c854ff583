/*
 * Exposes typed, non-null references to the views of the fra_main_two layout, plus one bindable
 * click listener. Every static inflate overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its @Deprecated sibling, which calls inflateInternal
 * with R.layout.fra_main_two. The bind overloads go the same way through ViewDataBinding.bind and
 * cast the result. The listener setter is abstract, so a subclass decides which views receive it
 * and when. The getter returns whatever value was last stored in mOnClickListener.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v.dub.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  @NonNull
  public final TextView tv09;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores each view once in a final field. _localFieldCount goes straight to ViewDataBinding,
   * which sizes its observed-field tracking from it.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Guideline guideline2, ImageView ivAudio, ImageView ivVideo,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9,
      StatusBarView statusBarView3, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView15, TextView tv01, TextView tv02, TextView tv03,
      TextView tv04, TextView tv05, TextView tv06, TextView tv07, TextView tv08, TextView tv09,
      TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline2 = guideline2;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.statusBarView3 = statusBarView3;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.tv09 = tv09;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
  }

  /**
   * Implementations must store the listener and schedule a rebind. Storing it here does nothing
   * until the views are updated.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. The cast through the type argument succeeds only if the binding
    // registered for fra_main_two is a subclass of this class.
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attach yields a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  public static FraMainTwoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fra_main_two layout, or the lookup does not return this
    // binding type.
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
