/*
 * Finds the ten views of its layout by id, hands them to the base class, and applies one click
 * listener to eight of them. The static id map fixes each view's slot in the array that
 * mapBindings fills, and the private constructor casts those slots in order. Setting the listener
 * marks the binding dirty and asks for a rebind. The library later calls executeBindings because
 * hasPendingBindings reports the dirty flag, and that pass clears the flag and copies the listener
 * onto the views.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityAudioCreateBindingImpl extends ActivityAudioCreateBinding {
    /**
     * Maps each layout id to its slot; for example, R.id.tv_save goes to slot 8, which the private
     * constructor casts to TextView and passes as tvSave.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * True from invalidateAll or setOnClickListener until executeBindings runs; while it is false,
     * the library skips the binding pass.
     */
    private boolean mDirty;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.tv_check, 2);
        sViewsWithIds.put(R.id.tv_emotion, 3);
        sViewsWithIds.put(R.id.tv_informant, 4);
        sViewsWithIds.put(R.id.tv_intonation, 5);
        sViewsWithIds.put(R.id.tv_music, 6);
        sViewsWithIds.put(R.id.tv_preview, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
        sViewsWithIds.put(R.id.tv_size, 9);
        sViewsWithIds.put(R.id.tv_speed, 10);
    }

    public ActivityAudioCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the ten mapped ids 1 to 10; no id in the map points at slot 0, and a
        // slot stays null if its id is not found in the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAudioCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Stores this binding as the root view's tag, so later binding lookups on that root return
        // this instance.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, no view carries a listener from this
        // binding.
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
        // No layout variable is accepted by id, so every call reports false and changes nothing;
        // the listener is set only through setOnClickListener.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        // Without this flag, hasPendingBindings would return false and the scheduled pass would
        // skip executeBindings, leaving the old listener on the views.
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count passed up is 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Each pass re-applies the current listener, null included, to these eight views; etText
        // and tvSize are never given one.
        tvCheck.setOnClickListener(mOnClickListener);
        tvEmotion.setOnClickListener(mOnClickListener);
        tvInformant.setOnClickListener(mOnClickListener);
        tvIntonation.setOnClickListener(mOnClickListener);
        tvMusic.setOnClickListener(mOnClickListener);
        tvPreview.setOnClickListener(mOnClickListener);
        tvSave.setOnClickListener(mOnClickListener);
        tvSpeed.setOnClickListener(mOnClickListener);
    }
}
