/*
 * Exposes seven views of one layout: two images, a seek bar and four text views. It also keeps a
 * click listener slot that a subclass applies. The fields are final and set once from the
 * subclass's mapped views.
 */
package com.v.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMusicPlayBinding extends ViewDataBinding {
  public final ImageView mode;

  public final TextView musicName;

  public final ImageView play;

  public final SeekBar seekBar;

  public final TextView seekEnd;

  public final TextView seekStart;

  public final TextView singerName;

  /**
   * Not marked bindable; the subclass reads it directly in its binding method right after its
   * setter stores it.
   */
  protected View.OnClickListener mOnClickListener;

  protected ActivityMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mode, TextView musicName, ImageView play, SeekBar seekBar, TextView seekEnd,
      TextView seekStart, TextView singerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mode = mode;
    this.musicName = musicName;
    this.play = play;
    this.seekBar = seekBar;
    this.seekEnd = seekEnd;
    this.seekStart = seekStart;
    this.singerName = singerName;
  }

  /**
   * Implementations store the listener and apply it to the clickable views at once.
   */
  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
