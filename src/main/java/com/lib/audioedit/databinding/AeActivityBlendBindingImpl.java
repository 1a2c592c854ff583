/*
 * Binding for the blend screen. The bindings array is kept so executeBindings can reach slot 3
 * (tv_add), which has no public field. setOnClickListener stores the listener and requests a
 * rebind. The rebind then sets the same listener on tv_add, tv_volume01 and tv_volume02, so the
 * listener must tell them apart by view id.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivityBlendBindingImpl extends AeActivityBlendBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_volume01, 1);
        sViewsWithIds.put(R.id.tv_volume02, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
    }
    private final Object[] bindings;

    public AeActivityBlendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 leaves room for slot indexes 1 through 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AeActivityBlendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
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
        // Slot 3 is tv_add, and slots 1 and 2 are the volume views; a null listener clears all
        // three.
        for (int i : new int[]{3, 1, 2}) {
            ((View) bindings[i]).setOnClickListener(mOnClickListener);
        }
    }
}
