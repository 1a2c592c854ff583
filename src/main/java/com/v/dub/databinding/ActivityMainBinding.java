/*
 * Keeps references to a ViewPager2 and four RadioButtons of one layout, each assigned once in the
 * constructor. No listener or variables are declared, so connecting the pager to the buttons is
 * left to the caller.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ViewPager2 mainPage;

  public final RadioButton rbMy;

  public final RadioButton rbOne;

  public final RadioButton rbThree;

  public final RadioButton rbTwo;

  /**
   * The buttons arrive in the subclass's slot order rbMy, rbOne, rbThree, rbTwo, not in the order
   * their names suggest.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mainPage, RadioButton rbMy, RadioButton rbOne, RadioButton rbThree,
      RadioButton rbTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPage = mainPage;
    this.rbMy = rbMy;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
  }
}
