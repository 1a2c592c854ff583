/*
 * Gives typed access to the RecyclerView and the warning TextView of the fra_text_to_audio layout.
 * Static inflate and bind methods create or look up that binding. Variants that take no component
 * pass DataBindingUtil.getDefaultComponent() on to the @Deprecated overloads. Those overloads call
 * inflateInternal or ViewDataBinding.bind with R.layout.fra_text_to_audio and cast the result.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v.dub.R;

public abstract class FraTextToAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * Both views are assigned once to final fields. _localFieldCount is forwarded to ViewDataBinding
   * without change.
   */
  protected FraTextToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static FraTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false for attachToRoot keeps the view detached, using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraTextToAudioBinding>inflateInternal(inflater, R.layout.fra_text_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FraTextToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTextToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent and attachment are fixed to none, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FraTextToAudioBinding>inflateInternal(inflater, R.layout.fra_text_to_audio, null, false, component);
  }

  public static FraTextToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraTextToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fra_text_to_audio layout, or the cast to this type
    // does not match.
    return (FraTextToAudioBinding)bind(component, view, R.layout.fra_text_to_audio);
  }
}
