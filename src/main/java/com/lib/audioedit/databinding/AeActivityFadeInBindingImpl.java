/*
 * Looks up the fade layout's four views through a static id table and casts them in slot order
 * into the base fields. It then tags the root and requests a rebind that has nothing to bind.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivityFadeInBindingImpl extends AeActivityFadeInBinding {
    /**
     * Built once when the class loads and shared by all instances. Each value is the slot the view
     * lands in, 1 to 4, and slot 0 is left outside the table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.seek_in, 1);
        sViewsWithIds.put(R.id.seek_out, 2);
        sViewsWithIds.put(R.id.tv_in, 3);
        sViewsWithIds.put(R.id.tv_out, 4);
    }

    public AeActivityFadeInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AeActivityFadeInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SeekBar) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Tagging the root lets DataBindingUtil.getBinding find this binding again from the root
        // view.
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
