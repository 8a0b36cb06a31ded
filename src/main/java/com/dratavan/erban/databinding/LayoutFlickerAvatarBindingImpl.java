/*
 * Concrete binding for the flicker avatar layout, with no bindable variables or expressions. The
 * public constructor has mapBindings walk the view tree into a four-slot array guided by
 * sViewsWithIds, and the private one casts those slots into the parent's fields. The dirty-flag
 * methods then keep the rebind cycle minimal: invalidateAll marks the state dirty and requests a
 * rebind, and executeBindings only clears the flag.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class LayoutFlickerAvatarBindingImpl extends LayoutFlickerAvatarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each avatar id to its slot in the bindings array; slot 0 holds the root
        // FrameLayout, so iv_avatar1 lands in slot 3 and is passed as avatar1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar3, 1);
        sViewsWithIds.put(R.id.iv_avatar2, 2);
        sViewsWithIds.put(R.id.iv_avatar1, 3);
    }

    public LayoutFlickerAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFlickerAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[3]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[2]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's tag once the tree is mapped, then marks the state dirty so the first
        // pass runs executeBindings.
        this.container.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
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
        // The layout has nothing to bind, so a pass only resets the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
