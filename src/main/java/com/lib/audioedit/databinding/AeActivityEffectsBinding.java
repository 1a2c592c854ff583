/*
 * Exposes four radio buttons of the effects layout as public final fields. A subclass looks them
 * up and passes them to this constructor, which only stores them after the base setup.
 */
package com.lib.audioedit.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityEffectsBinding extends ViewDataBinding {
  public final RadioButton rb01;

  public final RadioButton rb02;

  public final RadioButton rb03;

  public final RadioButton rb04;

  protected AeActivityEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb01,
      RadioButton rb02,
      RadioButton rb03,
      RadioButton rb04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb04 = rb04;
  }
}
