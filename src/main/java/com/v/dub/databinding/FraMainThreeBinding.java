/*
 * Base binding for a page with play and stop images, the musicName and musicSonger text views, a
 * tab layout and a ViewPager2. The constructor takes more views than it stores: the constraint
 * layout, guideline, plain image view and status bar view are accepted but not kept, so callers
 * can reach only six fields.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicSonger;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Guideline guideline4, ImageView imageView,
      ImageView ivPlay, ImageView ivStop, TextView musicName, TextView musicSonger,
      StatusBarView statusBarView2, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.musicName = musicName;
    this.musicSonger = musicSonger;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }
}
