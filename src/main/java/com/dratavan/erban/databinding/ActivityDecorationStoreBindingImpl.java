/*
 * Builds the concrete binding for activity_decoration_store. The static table assigns five view
 * ids to slots 1 to 5, mapBindings collects the views into a six-slot array, and the private
 * constructor casts each slot to the type the superclass expects. With no layout variables,
 * executeBindings has nothing to apply, and the flags only record a pending rebind.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityDecorationStoreBindingImpl extends ActivityDecorationStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the casts below read, so moving an id to another slot
        // would make its view reach the wrong cast at construction.
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.e, 3);
        sViewsWithIds.put(R.id.f, 4);
        sViewsWithIds.put(R.id.g, 5);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityDecorationStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is slot 0 for the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDecorationStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned, not ORed, so any pending state is folded into the single 0x1
            // bit.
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
            // Reads and zeroes the flags in one locked step. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
