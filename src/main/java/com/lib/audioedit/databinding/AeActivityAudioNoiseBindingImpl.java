/*
 * Binding for the noise screen. It fills slots 1 to 3 with the radio buttons rb_01, rb_02 and
 * rb_03 and passes them to the base fields. It declares no variables and has nothing to execute.
 * The caller reads the buttons directly from the fields.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeActivityAudioNoiseBindingImpl extends AeActivityAudioNoiseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_01, 1);
        sViewsWithIds.put(R.id.rb_02, 2);
        sViewsWithIds.put(R.id.rb_03, 3);
    }

    public AeActivityAudioNoiseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 leaves room for slot indexes 1 through 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AeActivityAudioNoiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3]);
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
