/*
 * Concrete data binding for the wish-list panel layout. Seven id-bearing views are given fixed
 * slots and passed to the superclass constructor. The layout has no variables or observed fields,
 * so each rebind only resets the dirty flag. mDirtyFlags, guarded by synchronized blocks, is the
 * only state its methods share.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public class DialogWishListPanelBindingImpl extends DialogWishListPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers 1 to 7 index the array that mapBindings fills, and slot 0 holds the root
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.rv_users, 4);
        sViewsWithIds.put(R.id.tv_call_num, 5);
        sViewsWithIds.put(R.id.tv_empty_user, 6);
        sViewsWithIds.put(R.id.rv_gifts, 7);
    }

    private long mDirtyFlags = -1L;

    public DialogWishListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids. With sIncludes null, no nested binding is
        // created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogWishListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass's parameter order. For example, slot 7, the second
        // RecyclerView in the table, is passed first, ahead of slot 4. Slots 1 and 3 are passed as
        // plain View.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (View) bindings[1]
                , (View) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a pass is still due; the read is locked like the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned and no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
}
