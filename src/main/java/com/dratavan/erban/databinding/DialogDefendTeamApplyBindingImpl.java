/*
 * Data-binding implementation for a layout of seven views with no variables: two image views, a
 * LinearLayout and four text views. The static map gives each id a slot from 1 to 7 in the array
 * that mapBindings fills, with slot 0 being the root. The private constructor passes those slots
 * to the base class and registers itself on the root. Dirty flags only signal a pending rebind,
 * and executeBindings just clears them.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dratavan.erban.R;

public class DialogDefendTeamApplyBindingImpl extends DialogDefendTeamApplyBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers do not follow this listing: tv_title is slot 2 although listed last. The
        // array size of 8 passed below covers the highest slot, 7.
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.iv_gift_pic, 3);
        viewIdMap.put(R.id.tv_price, 4);
        viewIdMap.put(R.id.tv_send, 5);
        viewIdMap.put(R.id.ll_charge, 6);
        viewIdMap.put(R.id.tv_diamond_num, 7);
        viewIdMap.put(R.id.tv_title, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogDefendTeamApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private DialogDefendTeamApplyBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // Slots go to the base sorted by id name (iv_close, iv_gift_pic, ll_charge,
        // tv_diamond_num, tv_price, tv_send, tv_title), not by number. Each cast must match the
        // view class in that slot.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ImageView) bindings[3],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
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
}
