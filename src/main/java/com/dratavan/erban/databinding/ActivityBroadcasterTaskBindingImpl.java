/*
 * Builds the binding for a layout of three RecyclerViews and three TextViews. The static table
 * gives each view id an array slot, the public constructor has mapBindings collect the views into
 * an array by that table, and the private constructor casts each slot and passes it to the
 * superclass. The layout declares no variables, so the other methods only track whether a rebind
 * is pending.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityBroadcasterTaskBindingImpl extends ActivityBroadcasterTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root view, so the ids start at 1. For example, R.id.rv_rule is
        // put with 2, so bindings[2] becomes the second RecyclerView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_day_task, 1);
        sViewsWithIds.put(R.id.rv_rule, 2);
        sViewsWithIds.put(R.id.rv_week_task, 3);
        sViewsWithIds.put(R.id.tv_day_rule, 4);
        sViewsWithIds.put(R.id.tv_experience_rule, 5);
        sViewsWithIds.put(R.id.tv_week_rule, 6);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityBroadcasterTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root's slot 0 plus the six ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBroadcasterTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the plain tag on slot 0's view, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * This all-ones value is set as soon as super returns, because field initializers run then.
     * The constructor's invalidateAll then narrows it to 0x1, which hasPendingBindings reports as
     * pending until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
