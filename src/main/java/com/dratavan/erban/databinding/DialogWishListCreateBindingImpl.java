/*
 * Concrete data binding for the wish-list creation dialog layout. A static table gives each of
 * fourteen id-bearing views a fixed slot. The constructor fills a slot array through mapBindings
 * and hands the views to the superclass in that class's parameter order. The layout has no
 * variables or observed fields. A rebind therefore only clears the dirty flag, and the views are
 * filled in by other code.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public class DialogWishListCreateBindingImpl extends DialogWishListCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by
        // the root FrameLayout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_num, 2);
        sViewsWithIds.put(R.id.iv_sub, 3);
        sViewsWithIds.put(R.id.edit_num, 4);
        sViewsWithIds.put(R.id.iv_add, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.rv_gift, 7);
        sViewsWithIds.put(R.id.ll_gift, 8);
        sViewsWithIds.put(R.id.tv_curr_gift, 9);
        sViewsWithIds.put(R.id.iv_gift_arrow, 10);
        sViewsWithIds.put(R.id.rv_type, 11);
        sViewsWithIds.put(R.id.ll_type, 12);
        sViewsWithIds.put(R.id.tv_curr_type, 13);
        sViewsWithIds.put(R.id.iv_type_arrow, 14);
    }

    /**
     * Starts with every bit set so the binding counts as dirty even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogWishListCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at index 0 plus the fourteen ids mapped to indices 1 to 14.
        // sIncludes is null because the layout has no include to bind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogWishListCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, of which there are none. The casts follow
        // the superclass's parameter order, not slot order. For example, slot 4, the EditText,
        // comes first and slot 1 comes third.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root FrameLayout. setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a single flag bit is used, because nothing but a full rebind is ever tracked.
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
        // No variable is stored; every id is reported as handled with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass; hasPendingBindings reports
            // false after this until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
