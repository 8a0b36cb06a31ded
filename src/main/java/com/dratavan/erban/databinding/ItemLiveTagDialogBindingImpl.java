/*
 * Implements the live tag dialog item binding with a long of dirty bits: setClickListener sets
 * 0x1, setTagInfo sets 0x4, and invalidateAll resets the flags to 0x2. Each setter stores its
 * value, sets its bit under the lock and calls requestRebind. executeBindings then takes and
 * clears the bits and, when 0x1 or 0x2 is set, gives the current listener to the used and delete
 * views. Lookup works by slot: the root is in 0 and the four views with ids are in 1 to 4.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ItemLiveTagDialogBindingImpl extends ItemLiveTagDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor: 1 is the recycler view, 2
        // delete, 3 used and 4 the selected icon.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.tv_used, 3);
        sViewsWithIds.put(R.id.selected_icon, 4);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ItemLiveTagDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLiveTagDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first pass (flags 0x2) gives the listener, still
        // null at this point, to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 belongs to neither setter, but it passes the 0x3 test in executeBindings, so a
            // full invalidate rebinds the listener.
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
        boolean variableSet = true;
        // Only BR.tagInfo is accepted. The listener has no branch here, so setVariable returns
        // false for its id and callers must use setClickListener instead.
        if (com.dratavan.erban.BR.tagInfo == variableId) {
            setTagInfo((com.dratavan.xchat_android_core.user.bean.LiveTagInfo.LiveSkillVoListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagInfo(
            @Nullable com.dratavan.xchat_android_core.user.bean.LiveTagInfo.LiveSkillVoListBean tagInfo) {
        this.mTagInfo = tagInfo;
        synchronized (this) {
            // The bit is ORed in, so a listener change still waiting (0x1) is kept: both together
            // give 0x5.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the tagInfo property about the change before the rebind is scheduled.
        notifyPropertyChanged(com.dratavan.erban.BR.tagInfo);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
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
        // Worked example: setTagInfo alone leaves the flags at 0x4, and 0x4 & 0x3 is 0, so no view
        // is touched. setClickListener gives 0x1 and invalidateAll gives 0x2, and each passes the
        // test.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so both views get the same listener even if a new
        // one is set during the pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // The views whose clicks the screen handles take the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvUsed.setOnClickListener(clickListener);
            this.tvDelete.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts at all ones so the binding counts as pending until invalidateAll in the constructor
     * sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
