/*
 * Holds a typed reference to the single RecyclerView in the fra_music layout and offers static
 * factories to create or attach that binding. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated variants. Those variants
 * call inflateInternal or ViewDataBinding.bind with R.layout.fra_music and cast the result to this
 * type.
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

public abstract class FraMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The RecyclerView is stored once in a final field. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FraMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FraMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMusicBinding>inflateInternal(inflater, R.layout.fra_music, root, attachToRoot, component);
  }

  @NonNull
  public static FraMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false for attach gives a detached view.
    return ViewDataBinding.<FraMusicBinding>inflateInternal(inflater, R.layout.fra_music, null, false, component);
  }

  public static FraMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fra_music layout for the cast to match.
    return (FraMusicBinding)bind(component, view, R.layout.fra_music);
  }
}
