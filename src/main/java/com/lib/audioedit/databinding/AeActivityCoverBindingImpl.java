/*
 * Binding for the cover screen. It maps iv_cover to slot 1, which is exposed as ivCover, and
 * tv_cover to slot 2, which is kept only in the bindings array. setOnClickListener stores the
 * listener and requests a rebind. executeBindings then attaches the listener to tv_cover alone, so
 * taps on the image itself are not routed to it.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivityCoverBindingImpl extends AeActivityCoverBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_cover, 2);
    }
    private final Object[] bindings;

    public AeActivityCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 leaves room for slot indexes 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AeActivityCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.bindings = bindings;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, as no dirty state is tracked here.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the listener can be set only through setOnClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Slot 2 is tv_cover; a null listener clears its click handler.
        for (int i : new int[]{2}) {
            ((View) bindings[i]).setOnClickListener(mOnClickListener);
        }
    }
}
