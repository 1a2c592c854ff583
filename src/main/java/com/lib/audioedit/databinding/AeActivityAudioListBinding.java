/*
 * Binding base for the audio list screen. It exposes the tab layout, the save and selected-name
 * text views and the pager. The click listener is marked @Bindable, so setting it can notify
 * observers by its BR id.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AeActivityAudioListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvSeName;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Written by the implementation's setOnClickListener and applied to tv_save during
   * executeBindings.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected AeActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvSave, android.widget.TextView tvSeName, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.tvSeName = tvSeName;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
