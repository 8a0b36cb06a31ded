/*
 * Connects the dialog_room_impose views to one click listener. The constructor finds five views by
 * id through sViewsWithIds, passes them to the base and then marks everything dirty, while
 * setClick sets a separate dirty bit. When executeBindings runs after requestRebind, it copies
 * mClick onto all five views if either bit is set. mDirtyFlags is accessed only while synchronized
 * on this, but mClick is written and read outside that lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class DialogRoomImposeBindingImpl extends DialogRoomImposeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array from mapBindings, and slots 1 to 5 must match the
        // order of the casts passed to the base constructor.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.tv_cancel_limit, 2);
        sViewsWithIds.put(R.id.tv_friend, 3);
        sViewsWithIds.put(R.id.tv_invite, 4);
        sViewsWithIds.put(R.id.tv_pwd, 5);
    }

    @NonNull
    private final android.view.View mboundView0;

    public DialogRoomImposeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogRoomImposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable is registered and onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept apart from setClick's 0x1 so that either one can
            // trigger the listener step.
            mDirtyFlags = 0x2L;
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
        // This layout has no BR table of its own; its variables are set through the setters.
        return false;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // OR instead of assignment keeps a pending 0x2 from invalidateAll, so a setClick
            // before the first rebind leaves 0x3 and both bits are handled together.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once so all five views get the same one. The mask 0x3 accepts
        // either bit: flags 0x1 after setClick alone give 0x1 & 0x3 = 0x1, which passes. A null
        // listener is passed to each view unchanged.
        android.view.View.OnClickListener click = mClick;
        // The views whose clicks the screen handles take the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(click);
            this.tvFriend.setOnClickListener(click);
            this.tvInvite.setOnClickListener(click);
            this.tvPwd.setOnClickListener(click);
            this.tvCancelLimit.setOnClickListener(click);
        }
    }

    /**
     * All ones until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
