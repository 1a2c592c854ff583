/*
 * Looks up thirteen views by id, keeps seven in the base fields and collects eight into a click
 * array, then uses dirty flags to decide when to push the click listener onto them.
 * setOnClickListener, called directly or through setVariable, sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the object lock, then applies the listener
 * to all eight views.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.BR;
import com.lib.audioedit.R;

public class AeActivityVolumeAdjustBindingImpl extends AeActivityVolumeAdjustBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_volume, 1);
        sViewsWithIds.put(R.id.tv_name_02, 2);
        sViewsWithIds.put(R.id.tv_play, 3);
        sViewsWithIds.put(R.id.tv_save_name, 4);
        sViewsWithIds.put(R.id.tv_se_type, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(R.id.tv_stop, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.con_se_type, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.iv_start_reduce, 12);
        sViewsWithIds.put(R.id.iv_start_add, 13);
    }
    private final View[] clickViews;

    public AeActivityVolumeAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the ids map to 1 through 13, and slot 0 is not filled from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AeActivityVolumeAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.xw.repo.BubbleSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        // Slots 8 to 11, then 3 and 7 (the tvPlay and tvStop views also held in fields), then 12
        // and 13. All eight get the same listener.
        this.clickViews = new View[]{(View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[3], (View) bindings[7], (View) bindings[12], (View) bindings[13]};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. Both bits lead to the
            // same work in executeBindings, so no update is lost.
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
        // Only the onClickListener variable is accepted. The value is cast, so an object that is
        // not a listener throws ClassCastException, and any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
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
        // Copying and zeroing the flags under the lock means a listener set while the pass runs
        // marks a fresh bit and triggers another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so either a new listener or a full invalidation re-applies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View view : clickViews) {
                // Every mapped id must exist in the layout, because a missing one leaves a null
                // slot and this call would throw NullPointerException.
                view.setOnClickListener(mOnClickListener);
            }
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x2, since
     * Java runs this initializer after super returns and before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
