/*
 * Binding for the accompaniment screen that looks up no views and binds nothing. It declares no
 * variables and has nothing to execute. It still tags the root and requests one rebind, so the
 * normal binding lifecycle runs.
 */
package com.lib.audioedit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AeActivityAccompanimentBindingImpl extends AeActivityAccompanimentBinding {

    public AeActivityAccompanimentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 1 with no id map means mapBindings records no child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AeActivityAccompanimentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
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
