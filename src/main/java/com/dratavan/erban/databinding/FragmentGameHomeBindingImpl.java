/*
 * Implements the fragment_game_home binding: the constructor walks the inflated tree once into an
 * array of views, hands the entries to the parent's fields, and schedules a first bind. The click
 * listener is the only variable; setting it raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits and, if any relevant bit is set, assigns the
 * listener to the four clickable views. All four methods that touch mDirtyFlags do so inside
 * synchronized(this).
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class FragmentGameHomeBindingImpl extends FragmentGameHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings returns. Slots 0 to 4 are
        // missing because mapBindings finds those views by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.cl_roll_view, 8);
        sViewsWithIds.put(R.id.rv_party_recommend, 9);
        sViewsWithIds.put(R.id.iv_gang_avatar_1, 10);
        sViewsWithIds.put(R.id.iv_gang_avatar_2, 11);
        sViewsWithIds.put(R.id.iv_gang_avatar_3, 12);
        sViewsWithIds.put(R.id.group_gang_up, 13);
        sViewsWithIds.put(R.id.iv_making_avatar_1, 14);
        sViewsWithIds.put(R.id.iv_making_avatar_2, 15);
        sViewsWithIds.put(R.id.iv_making_avatar_3, 16);
        sViewsWithIds.put(R.id.group_making, 17);
        sViewsWithIds.put(R.id.roll_view, 18);
        sViewsWithIds.put(R.id.rv_single_anchor, 19);
        sViewsWithIds.put(R.id.ll_indicator, 20);
        sViewsWithIds.put(R.id.magic_indicator, 21);
        sViewsWithIds.put(R.id.view_pager, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGameHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one slot for each index 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGameHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[10]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[11]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[12]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[14]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[15]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[18]
            , (com.zhpan.bannerview.BannerViewPager) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // The tags that mapBindings read are cleared once the views have been captured.
        this.ivFirstAction.setTag(null);
        this.ivSecondAction.setTag(null);
        this.clAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // from the view.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass applies the listener even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings tests 0x3, and 0x2 & 0x3 = 0x2, which
                // is non-zero, so a full invalidate reapplies the listener just as a listener
                // change does.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The only variable id this binding accepts is 2, the same id setClickListener reports
        // through notifyPropertyChanged. Any other id returns false.
        if (2 == variableId) {
            // Passing a value that is not an OnClickListener fails here with a ClassCastException.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mOnClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered on this binding that property 2 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a listener set during this
            // pass raises a new bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are taken, so it is at least as new as the change
        // that set the bit.
        android.view.View.OnClickListener clickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so the handler receives the clicked View and must
            // tell them apart itself, for example by id.
            this.ivFirstAction.setOnClickListener(clickListener);
            this.ivSecondAction.setOnClickListener(clickListener);
            this.clAction.setOnClickListener(clickListener);
            this.tvAction.setOnClickListener(clickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
