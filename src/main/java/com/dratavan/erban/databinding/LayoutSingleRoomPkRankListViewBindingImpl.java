/*
 * Binds the single-room PK rank list layout: three avatar and value pairs plus an mvp view under a
 * LinearLayout root, with no binding variables. The static id table gives each child a slot. The
 * public constructor has the base class fill 8 slots from that table, and the private one casts
 * them into the parent constructor's order. dirtyFlags drives hasPendingBindings, and
 * executeBindings only resets it.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class LayoutSingleRoomPkRankListViewBindingImpl extends LayoutSingleRoomPkRankListViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is reserved for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_1, 1);
        sViewsWithIds.put(R.id.view_mvp, 2);
        sViewsWithIds.put(R.id.tv_value_1, 3);
        sViewsWithIds.put(R.id.iv_avatar_2, 4);
        sViewsWithIds.put(R.id.tv_value_2, 5);
        sViewsWithIds.put(R.id.iv_avatar_3, 6);
        sViewsWithIds.put(R.id.tv_value_3, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutSingleRoomPkRankListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root and slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSingleRoomPkRankListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order groups views by type: avatars from slots 1, 4 and 6, then values from
        // slots 3, 5 and 7, then view_mvp from slot 2.
        super(bindingComponent, root, 0
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[1]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[4]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
