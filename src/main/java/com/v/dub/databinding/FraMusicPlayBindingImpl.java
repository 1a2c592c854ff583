/*
 * Gives the base binding the RecyclerView found under the music list id in slot 1 and binds
 * nothing else. With no variables, observable fields or listener, setVariable and onFieldChange
 * refuse everything, hasPendingBindings always returns false and executeBindings is empty.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.v.dub.R;

public class FraMusicPlayBindingImpl extends FraMusicPlayBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ry_music, 1);
    }

    public FraMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 2 is one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FraMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        setRootTag(root);
        // Only schedules a rebind; because executeBindings is empty, no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
