/*
 * Wires the search-list layout to its abstract binding and applies one variable, the click
 * listener. The constructor fills a six-slot array from the root by id, casts slots 1 to 5 into
 * the superclass's fields, and invalidates. setOnClickListener stores the listener and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. When a requested rebind runs, executeBindings hands the
 * listener to three views if either bit was set. Every read and write of the flags synchronizes on
 * the binding.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityTeamMemberSearchListBindingImpl extends ActivityTeamMemberSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indices match the constructor's casts: back_icon to 1, clear_icon to 2, empty_text
        // to 3, recycler_view to 4, and search_edit to 5. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.search_edit, 5);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityTeamMemberSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above. A smaller count would make the highest cast
        // index read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTeamMemberSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, then the five slots in the superclass's parameter order. A layout
        // view of another type under one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tag on slot 0 before setRootTag stores the binding on root. When they are the
        // same view, this order leaves the binding's tag in place.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. executeBindings tests it together with 0x1 through the
            // mask 0x3, so invalidating alone is enough to reapply the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no BR table of its own; its variables are set through the setters.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // For example, if the flags are 0x0 after a pass, this makes them 0x1. The next
            // executeBindings sees 0x1 & 0x3 = 0x1 and reapplies the listener. A null value takes
            // the same path, so the three views are given null.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the same lock as the setter, so a listener set
            // during the pass leaves 0x1 for the next one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all three views get the same listener even if the setter runs
        // again during the pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The views whose clicks the screen handles take the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, right after the constructor the snapshot is 0x2, and 0x2 & 0x3 = 0x2,
            // so this block runs and the views receive whatever mOnClickListener holds then, null
            // if nothing was set.
            this.backIcon.setOnClickListener(onClickListener);
            this.clearIcon.setOnClickListener(onClickListener);
            this.emptyText.setOnClickListener(onClickListener);
        }
    }

    /**
     * Every bit is set at first. The constructor's invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
