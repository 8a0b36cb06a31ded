/*
 * Concrete binding for item_add_team_member that maps views into an indexed array, hands them to
 * the superclass and pushes FamilyMemberInfo values into the views. Pending work is tracked in
 * mDirtyFlags. Bit 0x1 marks a new FamilyMemberInfo and bit 0x2 marks a full invalidation.
 * setFamilyMemberInfo and invalidateAll set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock and writes the avatar URL, the formatted number string and
 * the name into the views.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ItemAddTeamMemberBindingImpl extends ItemAddTeamMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have ids but no expressions to array slots 5 to 10. Slots 0
        // to 4 hold the views that carry expressions, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noble_head_wear, 5);
        sViewsWithIds.put(R.id.iv_user_office_position, 6);
        sViewsWithIds.put(R.id.iv_noble_level, 7);
        sViewsWithIds.put(R.id.fl_member_add_layout, 8);
        sViewsWithIds.put(R.id.tv_member_add, 9);
        sViewsWithIds.put(R.id.diver, 10);
    }

    public ItemAddTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAddTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters. For example, bindings[10] becomes
        // diver and bindings[0], the root LinearLayout, becomes llRoot; 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (com.netease.nim.uikit.common.ui.imageview.HeadImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate expression views during mapping; setRootTag then records
        // this binding on the root view.
        this.ivAvatar.setTag(null);
        this.ivUserAvatarFrame.setTag(null);
        this.llRoot.setTag(null);
        this.tvErbanId.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before any member is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but executeBindings tests the mask 0x3, so any bit that
                // was dropped would have caused the same full rebind anyway.
                mDirtyFlags = 0x2L;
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
        // 10 is the only variable id accepted, the same id announced by notifyPropertyChanged in
        // the setter; any other id returns false.
        if (10 == variableId) {
            setFamilyMemberInfo((com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFamilyMemberInfo(@Nullable com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo FamilyMemberInfo) {
        this.mFamilyMemberInfo = FamilyMemberInfo;
        synchronized(this) {
            // ORs so a pending 0x2 invalidation survives alongside the new member bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setter called during this pass sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the member is null: number 0, name and icon null, so the id text is
        // still formatted, with 0.
        long familyMemberInfoErbanNo = 0;
        java.lang.String familyMemberInfoName = null;
        java.lang.String tvErbanIdAndroidStringFamilyMemberErbanIdErbanNoFlmemberErbanNull = null;
        java.lang.String familyMemberInfoIcon = null;
        com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo familyMemberInfo = mFamilyMemberInfo;

        // Either bit in 0x3, a new member or a full invalidation, recomputes all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (familyMemberInfo != null) {
                    // read familyMemberInfo.erbanNo
                    familyMemberInfoErbanNo = familyMemberInfo.getErbanNo();
                    // read familyMemberInfo.name
                    familyMemberInfoName = familyMemberInfo.getName();
                    // read familyMemberInfo.icon
                    familyMemberInfoIcon = familyMemberInfo.getIcon();
                }


                // read tvErbanId.getResources().getString(R.string.family_member_erban_id, familyMemberInfoErbanNo)
                tvErbanIdAndroidStringFamilyMemberErbanIdErbanNoFlmemberErbanNull = tvErbanId.getResources().getString(R.string.family_member_erban_id, familyMemberInfoErbanNo);
        }
        // The same mask guards the view writes, so values are applied only in a pass where they
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL goes to both the avatar and the frame image through the same project
            // adapter.
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.ivAvatar, familyMemberInfoIcon);
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.ivUserAvatarFrame, familyMemberInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErbanId, tvErbanIdAndroidStringFamilyMemberErbanIdErbanNoFlmemberErbanNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, familyMemberInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyMemberInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
