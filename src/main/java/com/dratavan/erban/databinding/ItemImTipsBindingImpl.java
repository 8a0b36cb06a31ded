/*
 * Implements the tips binding: the constructor maps the two views of the layout, marks bindings
 * dirty and requests a rebind. executeBindings reads and clears the pending flags under a lock
 * and, when flag 0x1 is set, gives the tip text a background built from a colour resource. The
 * layout has no variables or observed fields, so only invalidateAll schedules new work.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.ViewAdapter;

public class ItemImTipsBindingImpl extends ItemImTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemImTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of two entries: index 0 is the FrameLayout root
        // and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so invalidating means setting bit 0x1. Java runs the field
                // initializer after super() and before the constructor body, so the constructor's
                // call replaces all ones with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any variableId is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized step means a flag set by invalidateAll
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs once per invalidation, with the colour resolved from R.color.color_d6d6d6
                // against tipsText.
                ViewAdapter.setViewBackground(this.tipsText, ViewDataBinding.getColorFromResource(tipsText, R.color.color_d6d6d6), 12, 0.0f, 0);
        }
    }
    // All bits set: every binding is pending until the first rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
