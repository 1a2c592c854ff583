/*
 * Finds six views by id, passes them to the base class, and applies one click listener to three of
 * them. A dirty flag links the steps. setOnClickListener and invalidateAll set it and request a
 * rebind, and hasPendingBindings reports it so the library runs executeBindings. That method
 * clears the flag before copying the listener.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityToTextBitmapBindingImpl extends ActivityToTextBitmapBinding {
    /**
     * Slots 1 to 6; R.id.iv_bitmap goes to slot 2 and is cast to BitmapView, so the view with that
     * id must be of that type or the cast throws.
     */
    private static final SparseIntArray sViewsWithIds;
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.iv_bitmap, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.tv_go, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
    }

    public ActivityToTextBitmapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots for six ids; no mapped id points at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityToTextBitmapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.v.dub.widget.view.BitmapView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        setRootTag(root);
        // Queues the first pass, which applies whatever listener is present by then, possibly
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable is accepted; the listener is set only through its own setter.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so hasPendingBindings returns false after this pass until the next
        // change.
        mDirty = false;
        tvCopy.setOnClickListener(mOnClickListener);
        tvClear.setOnClickListener(mOnClickListener);
        tvGo.setOnClickListener(mOnClickListener);
    }
}
