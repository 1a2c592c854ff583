/*
 * Binding base for the audio-to-text screen; it exposes no views and no variables.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AeActivityAudioToTextBinding extends ViewDataBinding {
  protected AeActivityAudioToTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
