/*
 * Finds five RecyclerViews by id and hands them to the base class, with nothing further to bind.
 * hasPendingBindings always returns false, so a pass requested by invalidateAll ends without
 * calling executeBindings, which is empty in any case.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityInformantBindingImpl extends ActivityInformantBinding {
    /**
     * Slots 1 to 5 follow the order the base constructor expects; for example, R.id.recycler_zhubo
     * goes to slot 5 and is passed as recyclerZhubo.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler01, 1);
        sViewsWithIds.put(R.id.recycler02, 2);
        sViewsWithIds.put(R.id.recycler03, 3);
        sViewsWithIds.put(R.id.recycler04, 4);
        sViewsWithIds.put(R.id.recycler_zhubo, 5);
    }

    public ActivityInformantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots for five ids; no mapped id uses slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityInformantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flag is kept, so this only asks the library to schedule a pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no field change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
