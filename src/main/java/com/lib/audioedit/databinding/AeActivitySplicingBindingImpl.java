/*
 * Finds one view by id and keeps the whole lookup array. On each bind pass it sets the held click
 * listener on that view, and setting a new listener schedules a rebind that applies it.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivitySplicingBindingImpl extends AeActivitySplicingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_add, 1);
    }
    /**
     * Kept because executeBindings reads slot 1 again on every pass, whereas the other bindings
     * copy their views into fields once.
     */
    private final Object[] bindings;

    public AeActivitySplicingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AeActivitySplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bindings = bindings;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is only stored here. It reaches the view when the scheduled rebind runs
        // executeBindings, so passing null clears the view's listener at that point.
        mOnClickListener = onClickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Slot 1 is the tv_add view from the id table.
        for (int i : new int[]{1}) {
            ((View) bindings[i]).setOnClickListener(mOnClickListener);
        }
    }
}
