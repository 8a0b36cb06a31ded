/*
 * Turns the ranking list's two variables into view state. The constructor fills an eight-slot
 * array: IDs in sViewsWithIds take slots 5 to 7, while slots 1 to 4 (back button, a LinearLayout,
 * both tabs) are found through binding tags, which are then cleared. Setters record a dirty bit
 * and schedule a rebind. executeBindings snapshots the bits and reapplies only the parts whose
 * inputs changed, with bit 0x4 standing for a full rebind.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class ActivityRoomRankListBindingImpl extends ActivityRoomRankListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions appear in this map; slots 1 to 4 are located by
        // tag instead.
        sViewsWithIds.put(R.id.svga_image_view_bg, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityRoomRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRoomRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Each view that carries an expression had a binding tag, and that tag is cleared once its
        // slot is taken.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough to redo everything, because every branch in
                // executeBindings tests a mask that contains it (0x5, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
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
        // 12: selectedType, 2: clickListener
        if (12 == variableId) {
            setSelectedType((Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than 12 and 2 are left unset and reported as false, so the caller can tell
            // the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedType(@Nullable Integer SelectedType) {
        this.selectedType = SelectedType;
        synchronized(this) {
            // Marks the flag under the lock, so it cannot interleave with the snapshot-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags under one lock. A setter that runs during the
            // rebind therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedType = this.selectedType;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedType1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedType0 = false;

        // Example: setSelectedType(1) gives dirty 0x1. Since 0x1 & 0x5 is nonzero, type0 is false
        // and type1 is true. Since 0x1 & 0x6 and 0x1 & 0x4 are zero, the listeners and background
        // stay untouched. A null type unboxes to 0 and selects the first tab.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selectedType)
                    androidxDatabindingViewDataBindingSafeUnboxSelectedType1 = (androidx.databinding.ViewDataBinding.safeUnbox(selectedType)) == (1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(selectedType)
                    androidxDatabindingViewDataBindingSafeUnboxSelectedType0 = (androidx.databinding.ViewDataBinding.safeUnbox(selectedType)) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed through too, which removes click handling from these three
            // views.
            this.backButton.setOnClickListener(clickListener);
            this.firstTab.setOnClickListener(clickListener);
            this.secondTab.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No variable feeds this call, so it runs only on a full invalidation with flag 0x4.
            com.dratavan.erban.bindadapter.ViewAdapter.setViewBackground(this.mboundView2, getColorFromResource(this.mboundView2, R.color.white_tran_10), 50, 0.0F, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Exactly one tab is selected for type 0 or 1; any other value leaves both tabs
            // unselected.
            com.dratavan.erban.bindadapter.ViewAdapter.setViewSelected(this.firstTab, androidxDatabindingViewDataBindingSafeUnboxSelectedType0);
            com.dratavan.erban.bindadapter.ViewAdapter.setViewSelected(this.secondTab, androidxDatabindingViewDataBindingSafeUnboxSelectedType1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedType
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
