/*
 * Declares no view fields or variables; the constructor only forwards the root view and field
 * count to ViewDataBinding.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopSettingEffectsBinding extends ViewDataBinding {
  protected PopSettingEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
