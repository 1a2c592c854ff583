/*
 * Maps eleven slots of the inflated page into the base binding's fields and applies one click
 * listener to the create image and the six numbered text views; the container, tab layout and
 * pager get none. Construction and setOnClickListener set the dirty flag and request a rebind.
 * executeBindings clears the flag before touching the views, so hasPendingBindings shows whether
 * the newest listener still has to be applied.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
    /**
     * Maps view ids to slots 1 to 10. The constructor's casts depend on these exact numbers, so a
     * new view needs a new slot here and a larger count in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container5, 1);
        sViewsWithIds.put(R.id.iv_create, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tv_01, 4);
        sViewsWithIds.put(R.id.tv_02, 5);
        sViewsWithIds.put(R.id.tv_03, 6);
        sViewsWithIds.put(R.id.tv_04, 7);
        sViewsWithIds.put(R.id.tv_05, 8);
        sViewsWithIds.put(R.id.tv_06, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 11 gives slots 0 to 10, one more than the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        mDirty = true;
        // The views keep the old listener until executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a listener set while the views are being updated marks the binding
        // dirty again.
        mDirty = false;
        ivCreate.setOnClickListener(mOnClickListener);
        tv01.setOnClickListener(mOnClickListener);
        tv02.setOnClickListener(mOnClickListener);
        tv03.setOnClickListener(mOnClickListener);
        tv04.setOnClickListener(mOnClickListener);
        tv05.setOnClickListener(mOnClickListener);
        tv06.setOnClickListener(mOnClickListener);
    }
}
