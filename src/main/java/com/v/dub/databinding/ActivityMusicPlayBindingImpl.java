/*
 * Finds ten views by id; seven go to the base class, and three more, used only as click targets,
 * are kept here. One listener is applied to five views: mode and play from the base, plus ivBack,
 * last and next. hasPendingBindings always returns false, so a library-scheduled pass never calls
 * executeBindings. For that reason, setOnClickListener calls executeBindings directly on the
 * calling thread instead of requesting a rebind.
 */
package com.v.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.v.dub.R;

public class ActivityMusicPlayBindingImpl extends ActivityMusicPlayBinding {
    /**
     * Slots 1 to 7 feed the base constructor and slots 8 to 10 fill the private fields; for
     * example, R.id.next maps to slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mode, 1);
        sViewsWithIds.put(R.id.music_name, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.seek_end, 5);
        sViewsWithIds.put(R.id.seek_start, 6);
        sViewsWithIds.put(R.id.singer_name, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.last, 9);
        sViewsWithIds.put(R.id.next, 10);
    }
    /**
     * Typed as plain View, since only their click listener is ever set.
     */
    private final View ivBack;
    private final View last;
    private final View next;

    public ActivityMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots for ten ids; no mapped id uses slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (SeekBar) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        ivBack = (View) bindings[8];
        last = (View) bindings[9];
        next = (View) bindings[10];
        setRootTag(root);
        // The pass this requests finds no pending bindings, so no listener is applied until
        // setOnClickListener is called.
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Applied immediately, because a requested rebind would be skipped while
        // hasPendingBindings returns false.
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
        // Each call sets the same listener, null included, on all five views; seekBar and the text
        // views get none here.
        ivBack.setOnClickListener(mOnClickListener);
        mode.setOnClickListener(mOnClickListener);
        last.setOnClickListener(mOnClickListener);
        play.setOnClickListener(mOnClickListener);
        next.setOnClickListener(mOnClickListener);
    }
}
