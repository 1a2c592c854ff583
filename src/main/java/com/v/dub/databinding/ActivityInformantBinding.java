/*
 * Holds typed references to five RecyclerViews of one layout, each assigned once in the
 * constructor. No variables or listener slot are declared, so any adapter or layout manager must
 * be set on these fields by the caller.
 */
package com.v.dub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInformantBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler01;

  @NonNull
  public final RecyclerView recycler02;

  @NonNull
  public final RecyclerView recycler03;

  @NonNull
  public final RecyclerView recycler04;

  @NonNull
  public final RecyclerView recyclerZhubo;

  /**
   * The five lists arrive in slot order 1 to 5 from the subclass's mapped array.
   */
  protected ActivityInformantBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler01, RecyclerView recycler02, RecyclerView recycler03, RecyclerView recycler04, RecyclerView recyclerZhubo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler01 = recycler01;
    this.recycler02 = recycler02;
    this.recycler03 = recycler03;
    this.recycler04 = recycler04;
    this.recyclerZhubo = recyclerZhubo;
  }
}
