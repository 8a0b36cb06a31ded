/*
 * Implements the chat bubble item binding with one value, a ChatBubbleInfo held in mItem and set
 * through setVariable under the BR.headWearInfo id. setVariable sets bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags and, when 0x2 was set and an item is present,
 * writes the used or can-use label into tvUsed. invalidateAll sets only 0x1, which the label step
 * does not test.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ItemMyChatBubbleBindingImpl extends ItemMyChatBubbleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the casts in the private constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.bubble_image, 1);
        sViewsWithIds.put(R.id.tag_icon, 2);
        sViewsWithIds.put(R.id.tv_expire, 3);
        sViewsWithIds.put(R.id.tv_used, 4);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ItemMyChatBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyChatBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the flags become 0x1 and mItem is still null.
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
        // Any id other than BR.headWearInfo returns false and leaves mItem unchanged.
        if (com.dratavan.erban.BR.headWearInfo != variableId) return false;
        // The cast throws ClassCastException if another type is passed under this id. A null value
        // is accepted.
        mItem = (com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo) variable;
        synchronized (this) {
            // ORed in, so bits already waiting stay set until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Worked example: setVariable(BR.headWearInfo, info) leaves the flags at 0x2, so the label
        // is written. After only invalidateAll the flags are 0x1, and tvUsed keeps its last text.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the item in use says so on its button
        if ((dirtyFlags & 0x2L) != 0 && mItem != null) {
            // isHasUsed true gives label_used, and false gives label_can_use.
            this.tvUsed.setText(mItem.isHasUsed() ? R.string.label_used : R.string.label_can_use);
        }
    }

    /**
     * Null until setVariable stores an item, or after a null is passed; while it is null, the
     * label step is skipped.
     */
    @Nullable
    private com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo mItem;

    /**
     * All ones until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
