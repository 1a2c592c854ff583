/*
 * Binding for the audio list screen. mDirtyFlags records pending work: bit 0x1 means the listener
 * changed and bit 0x2 means everything is invalid. setOnClickListener and invalidateAll set these
 * bits and request a rebind. executeBindings takes and clears the flags under the object's lock,
 * then applies the listener to every view in clickViews. The only view in clickViews is tv_save.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.BR;
import com.lib.audioedit.R;

public class AeActivityAudioListBindingImpl extends AeActivityAudioListBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.tv_se_name, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private final View[] clickViews;

    public AeActivityAudioListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 leaves room for slot indexes 1 through 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AeActivityAudioListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        // tv_save (slot 2) is the only view that receives the listener.
        this.clickViews = new View[]{(View) bindings[2]};
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call replaces them with
        // 0x2 so the first executeBindings applies the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits, but 0x2 alone still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onClickListener == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // View.OnClickListener.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Example: after invalidateAll the flags are 0x2, and this call makes them 0x3; the
            // next executeBindings sees 0x3 & 0x3 != 0 and applies the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change that lands during the loop sets
            // new bits and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // True when the listener changed (0x1), when everything was invalidated (0x2), or when any
        // bit set by the initial all-ones value is still pending.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View view : clickViews) {
                view.setOnClickListener(mOnClickListener);
            }
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
