/*
 * Looks up the speed seek bar and its text view by id, casts them into the base fields in slot
 * order and schedules a rebind. No variables exist, so the bind pass is empty.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivityVariableSpeedBindingImpl extends AeActivityVariableSpeedBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // seek_speed goes to slot 1 and tv_speed to slot 2. With slot 0 outside the table,
        // mapBindings is asked for 3 entries.
        sViewsWithIds.put(R.id.seek_speed, 1);
        sViewsWithIds.put(R.id.tv_speed, 2);
    }

    public AeActivityVariableSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AeActivityVariableSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong view type throws ClassCastException here, and an id absent from the layout
        // leaves its field null.
        super(bindingComponent, root, 0, (SeekBar) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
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
