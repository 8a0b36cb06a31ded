/*
 * Binds dialog_room_pk_finish by finding its nineteen views with ids in one walk of the tree and
 * handing them to the base class. The layout declares no variables and no observed fields, so
 * setVariable and onFieldChange return false and executeBindings only consumes the dirty flags.
 * mDirtyFlags is the only shared state, and it is read and written inside synchronized (this) so
 * hasPendingBindings and a rebind stay consistent.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class DialogRoomPkFinishBindingImpl extends DialogRoomPkFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parameter order of the base constructor. A new id needs the next
        // free slot, a larger count passed to mapBindings and a matching cast.
        sViewsWithIds.put(R.id.iv_blue_avatar, 1);
        sViewsWithIds.put(R.id.iv_blue_win, 2);
        sViewsWithIds.put(R.id.iv_charm_avatar, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_red_avatar, 5);
        sViewsWithIds.put(R.id.iv_red_win, 6);
        sViewsWithIds.put(R.id.iv_rich_avatar, 7);
        sViewsWithIds.put(R.id.tv_blue_amount, 8);
        sViewsWithIds.put(R.id.tv_blue_title, 9);
        sViewsWithIds.put(R.id.tv_charm_nick, 10);
        sViewsWithIds.put(R.id.tv_charm_value, 11);
        sViewsWithIds.put(R.id.tv_red_amount, 12);
        sViewsWithIds.put(R.id.tv_red_title, 13);
        sViewsWithIds.put(R.id.tv_rich_nick, 14);
        sViewsWithIds.put(R.id.tv_rich_value, 15);
        sViewsWithIds.put(R.id.view_charm_rank_bg, 16);
        sViewsWithIds.put(R.id.view_content_bg, 17);
        sViewsWithIds.put(R.id.view_result_bg, 18);
        sViewsWithIds.put(R.id.view_rich_rank_bg, 19);
    }

    @NonNull
    private final android.view.View mboundView0;

    public DialogRoomPkFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root in slot 0 plus slots 1 through 19 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DialogRoomPkFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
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
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag that identified the root while it was being mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled rebind finds every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because this single bit stands for all bindings at once.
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
        // This layout knows no variable ids, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is nothing to react to, and false
        // asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock so hasPendingBindings sees 0 once this pass has
            // started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
