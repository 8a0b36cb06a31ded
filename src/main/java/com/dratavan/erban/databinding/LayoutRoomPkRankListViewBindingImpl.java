/*
 * Binds a layout whose root is a LinearLayout with nine views in three slots, each slot holding an
 * avatar, a background view and a value text. The public constructor has mapBindings fill a
 * 10-slot array, and the private constructor casts the slots and hands them to the superclass. No
 * variables or observed fields exist, so mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class LayoutRoomPkRankListViewBindingImpl extends LayoutRoomPkRankListViewBinding  {

    /**
     * No included layouts, so only sViewsWithIds and the root feed mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 run avatar, background, value for each of the three positions; slot 0 is
        // the root, which is why the array size below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_1, 1);
        sViewsWithIds.put(R.id.view_bg_1, 2);
        sViewsWithIds.put(R.id.tv_value_1, 3);
        sViewsWithIds.put(R.id.iv_avatar_2, 4);
        sViewsWithIds.put(R.id.view_bg_2, 5);
        sViewsWithIds.put(R.id.tv_value_2, 6);
        sViewsWithIds.put(R.id.iv_avatar_3, 7);
        sViewsWithIds.put(R.id.view_bg_3, 8);
        sViewsWithIds.put(R.id.tv_value_3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRoomPkRankListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutRoomPkRankListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views grouped by type, so the slots are picked out of order:
        // avatars 1, 4, 7, then values 3, 6, 9, then backgrounds 2, 5, 8; each cast must match the
        // view at that slot.
        super(bindingComponent, root, 0
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[1]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[4]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind that only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock used by invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll, which runs after field initialization,
     * lowers this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
