/*
 * Holds a typed reference to the RecyclerView named ryMusic in the fra_music_play layout, with
 * static inflate and bind entry points. Calls that omit the component use
 * DataBindingUtil.getDefaultComponent() and pass it to the @Deprecated overloads. Those overloads
 * fix the layout id to R.layout.fra_music_play before calling into ViewDataBinding and casting the
 * result.
 */
package com.v.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v.dub.R;

public abstract class FraMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryMusic;

  /**
   * The field is final and set only here. _localFieldCount is passed through to the base class.
   */
  protected FraMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryMusic = ryMusic;
  }

  @NonNull
  public static FraMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. Otherwise root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMusicPlayBinding>inflateInternal(inflater, R.layout.fra_music_play, root, attachToRoot, component);
  }

  @NonNull
  public static FraMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the parent's layout parameters are not applied.
    return ViewDataBinding.<FraMusicPlayBinding>inflateInternal(inflater, R.layout.fra_music_play, null, false, component);
  }

  public static FraMusicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for the view's fra_music_play layout, cast to this type.
    return (FraMusicPlayBinding)bind(component, view, R.layout.fra_music_play);
  }
}
