/*
 * Finds nine views by id, passes them to the base class, and applies the click listener to four of
 * them. Setting the listener marks the binding dirty and requests a rebind. The library later sees
 * hasPendingBindings return true and calls executeBindings, which clears the flag and copies the
 * listener to the views. The same sequence runs once after construction through invalidateAll.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityToTextAudioBindingImpl extends ActivityToTextAudioBinding {
    /**
     * Ids map to slots 1 to 9; for example, R.id.tv_go goes to slot 8, which is cast to TextView
     * and passed as tvGo.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change flag, set by invalidateAll and setOnClickListener and cleared when
     * executeBindings starts.
     */
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.tv_copy, 5);
        sViewsWithIds.put(R.id.tv_current_total, 6);
        sViewsWithIds.put(R.id.tv_duration_total, 7);
        sViewsWithIds.put(R.id.tv_go, 8);
        sViewsWithIds.put(R.id.tv_size, 9);
    }

    public ActivityToTextAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots for nine ids; slot 0 gets no mapped view, and any id not found in the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityToTextAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
        // The listener reaches the views only on the next pass, not during this call.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset before applying, so hasPendingBindings reports false once this pass is done.
        mDirty = false;
        // Four views get the listener; etText, seekBar, tvCurrentTotal, tvDurationTotal and tvSize
        // are left as they are.
        tvCopy.setOnClickListener(mOnClickListener);
        tvClear.setOnClickListener(mOnClickListener);
        ivPlay.setOnClickListener(mOnClickListener);
        tvGo.setOnClickListener(mOnClickListener);
    }
}
