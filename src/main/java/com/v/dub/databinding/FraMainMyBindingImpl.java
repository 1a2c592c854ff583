/*
 * Builds the binding from a layout with one switch and four clickable views. It keeps the whole
 * bindings array so that the listener can be set on the views in slots 2 to 5. setOnClickListener
 * applies the listener at once by calling executeBindings, and hasPendingBindings always returns
 * false.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.st_gxh, 1);
        sViewsWithIds.put(R.id.ll_mine_yinsi, 2);
        sViewsWithIds.put(R.id.ll_mine_tiaokuan, 3);
        sViewsWithIds.put(R.id.ll_mine_about_us, 4);
        sViewsWithIds.put(R.id.ll_mine_message, 5);
    }
    /**
     * Array from mapBindings, length 6: slot 1 is the switch, and slots 2 to 5 are the views that
     * take the listener.
     */
    private final Object[] bindings;

    public FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]);
        this.bindings = bindings;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        executeBindings();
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
        // Starting at 2 skips slot 0 and the switch in slot 1; with length 6 the loop covers slots
        // 2, 3, 4 and 5.
        for (int i = 2; i < bindings.length; i++) {
            ((View) bindings[i]).setOnClickListener(mOnClickListener);
        }
    }
}
