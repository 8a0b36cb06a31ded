/*
 * Concrete binding for the team member list row: it maps the layout's views into the base class
 * fields and tracks a pending rebind with one dirty-flag word. The constructor maps the 12 views
 * that have ids plus the root, passes them to the superclass, tags the root and calls
 * invalidateAll. invalidateAll sets the flags and requests a rebind, and executeBindings later
 * clears them. setVariable is the generic entry point and routes only variable id 10 to
 * setTeamMemberInfo; no view content is written from the data object here.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;

public class ItemTeamMemberListBindingImpl extends ItemTeamMemberListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root layout,
     * so the ids fill slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs;
     * every read and write happens inside a block synchronized on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.noble_head_wear, 2);
        sViewsWithIds.put(R.id.iv_user_office_position, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_user_badge, 5);
        sViewsWithIds.put(R.id.iv_noble_level, 6);
        sViewsWithIds.put(R.id.iv_gender, 7);
        sViewsWithIds.put(R.id.iv_user_level, 8);
        sViewsWithIds.put(R.id.iv_user_charm, 9);
        sViewsWithIds.put(R.id.tv_erban_id, 10);
        sViewsWithIds.put(R.id.btn_member_operation, 11);
        sViewsWithIds.put(R.id.diver, 12);
    }

    public ItemTeamMemberListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 13 slots: the root at index 0 plus the 12 ids registered in sViewsWithIds.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private ItemTeamMemberListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot numbers; for example,
        // slot 11 goes first as btnMemberOperation and slot 1 goes third as ivAvatar.
        super(component, view, 0
                , (ImageButton) bindings[11]
                , (View) bindings[12]
                , (HeadImageView) bindings[1]
                , (ImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout set on the root, then setRootTag ties the view to this
        // binding.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough here, because hasPendingBindings only compares against
            // 0.
            mDirtyFlags = 2;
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
        // Any other id returns false, which tells a generic caller that this binding has no such
        // variable.
        if (10 == variableId) {
            setTeamMemberInfo((TeamMemberInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeamMemberInfo(@Nullable TeamMemberInfo TeamMemberInfo) {
        // Stores the reference as given, and null is accepted.
        this.teamMemberInfo = TeamMemberInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no observable is watched and no change
        // is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false; no view is written from
            // teamMemberInfo.
            this.mDirtyFlags = 0;
        }
    }
}
