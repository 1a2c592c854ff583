/*
 * Finds four views by id, passes them to the base class, and applies the click listener to one of
 * them. setOnClickListener marks the binding dirty and requests a rebind. When the library runs
 * that pass, hasPendingBindings returns the flag, and executeBindings clears it and sets the
 * listener on tvCancle.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityCheckBindingImpl extends ActivityCheckBinding {
    /**
     * Ids map to slots 1 to 4; for example, R.id.tv_cancle goes to slot 3, which is cast to
     * TextView and passed as tvCancle.
     */
    private static final SparseIntArray sViewsWithIds;
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.textView8, 2);
        sViewsWithIds.put(R.id.tv_cancle, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    public ActivityCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the four mapped ids; no mapped id uses slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Queues the first pass; with mDirty set, it runs and applies whatever listener is present
        // by then, possibly null.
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
        // Only tvCancle receives the listener; ivHead, textView8 and tvContent get none from this
        // binding.
        tvCancle.setOnClickListener(mOnClickListener);
    }
}
