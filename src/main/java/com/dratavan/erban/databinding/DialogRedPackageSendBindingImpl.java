/*
 * Finds the sixteen id-tagged views of the red-package send dialog, keeps the root as a
 * FrameLayout and passes the rest to the abstract binding. The public constructor maps the tree
 * into a seventeen-slot array, and the private one casts the slots in order and calls
 * invalidateAll. That sets one dirty bit and requests a rebind. executeBindings resets the flags
 * to zero, and hasPendingBindings reports true until it does.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class DialogRedPackageSendBindingImpl extends DialogRedPackageSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ids are numbered 1 to 16. Each number must match the position of
        // its cast in the private constructor, for example 10 for tv_diamond_num.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 1);
        sViewsWithIds.put(R.id.et_count, 2);
        sViewsWithIds.put(R.id.et_wish, 3);
        sViewsWithIds.put(R.id.iv_server_indicator, 4);
        sViewsWithIds.put(R.id.iv_room_indicator, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_rule, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.tv_server_type, 9);
        sViewsWithIds.put(R.id.tv_diamond_num, 10);
        sViewsWithIds.put(R.id.tv_change_type, 11);
        sViewsWithIds.put(R.id.tv_charge, 12);
        sViewsWithIds.put(R.id.tv_amount_tip, 13);
        sViewsWithIds.put(R.id.tv_wish_length, 14);
        sViewsWithIds.put(R.id.tv_type_desc, 15);
        sViewsWithIds.put(R.id.tv_room_type, 16);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogRedPackageSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers the root in slot 0 plus the sixteen mapped ids. A new id would need the
        // next slot and a size of 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DialogRedPackageSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast to EditText, 4 to 7 to ImageView and 8 to 16 to TextView.
        // Reordering the map without reordering these casts would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping has placed it. setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole binding dirty, since there are no variables to flag
            // separately.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock, so hasPendingBindings reports false afterwards unless a
        // new invalidateAll arrives.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with every bit set, so work counts as pending until the constructor's invalidateAll
     * and a later executeBindings bring it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
