/*
 * Connects the member-list layout to ActivityTeamMemberListBinding. A static table maps five view
 * ids to slots, mapBindings fills a six-slot array from the root, and the private constructor
 * casts slots 1 to 5 into the superclass's fields. A long of dirty flags, guarded by synchronizing
 * on the binding, records pending work: setClickListener sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots the flags and clears them. setVariable and onFieldChange accept
 * nothing.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityTeamMemberListBindingImpl extends ActivityTeamMemberListBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot the constructor casts from: root_layout to 1,
        // member_recycler_view to 2, swipe_refresh_layout to 3, title_bar to 4, and
        // empty_hint_text to 5. Slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.member_recycler_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.empty_hint_text, 5);
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * The 6 is the slot count: the root plus five ids. It must be at least the largest index in
     * sViewsWithIds plus one, or the casts would read past the end of the array.
     */
    public ActivityTeamMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable fields are tracked. The five cast
     * slots follow in the superclass's parameter order. A slot holding a different view type
     * throws ClassCastException here.
     */
    private ActivityTeamMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.dratavan.erban.base.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the view in slot 0 before setRootTag tags root with this binding. When
        // the two are the same view, this order leaves the binding's tag in place.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass reflects the initial
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-rebind bit 0x2. Any narrower bits are dropped
            // because a full rebind covers them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 0x1 or 0x2, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call returns false and stores nothing.
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, if no rebind has run since
            // construction, the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the count passed to super is 0), so no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock the setters use means a setter that runs
            // during this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The field initialiser runs before the constructor body, whose
     * invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
