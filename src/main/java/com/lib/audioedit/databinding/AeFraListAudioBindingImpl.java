/*
 * Looks up the recycler and warning views by id, stores them in the base fields and tags the root.
 * Since there are no variables, the rebind scheduled at construction binds nothing and
 * hasPendingBindings stays false.
 */
package com.lib.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lib.audioedit.R;

public class AeFraListAudioBindingImpl extends AeFraListAudioBinding {
    /**
     * recycler maps to slot 1 and tv_warn to slot 2. Slot 0 is not filled from the table, so
     * mapBindings gets a size of 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.tv_warn, 2);
    }

    public AeFraListAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AeFraListAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both views must exist for the @NonNull fields to hold, because a missing id is passed in
        // as null. A wrong view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
