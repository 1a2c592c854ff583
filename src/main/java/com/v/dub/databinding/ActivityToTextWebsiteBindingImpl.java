/*
 * Binds the views of the website-to-text layout to typed fields and attaches one shared click
 * listener to the sure, copy, clear and go text views. Construction maps the seven id views into
 * slots, hands them to the base class, then marks everything dirty. setOnClickListener stores the
 * listener and marks the binding dirty again, and executeBindings clears the flag and applies the
 * listener. The two edit texts and the size view never receive the listener.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityToTextWebsiteBindingImpl extends ActivityToTextWebsiteBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; the casts in the private
     * constructor must use the same slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * True from invalidateAll or setOnClickListener until executeBindings runs; hasPendingBindings
     * reports it.
     */
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_link, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.tv_go, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }

    public ActivityToTextWebsiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 8 covers slots 0 to 7, and only slots 1 to 7 are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityToTextWebsiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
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
        mDirty = false;
        tvSure.setOnClickListener(mOnClickListener);
        tvCopy.setOnClickListener(mOnClickListener);
        tvClear.setOnClickListener(mOnClickListener);
        tvGo.setOnClickListener(mOnClickListener);
    }
}
