/*
 * Builds the binding for the pull_radish screen and keeps its one variable, a click listener,
 * applied to the views. The public constructor has mapBindings gather the root and sixteen
 * id-mapped views into a seventeen-slot array, and the private constructor passes slots 1 to 16 to
 * the parent. setClick and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and, if either bit is set, hands
 * the listener to eight of the views.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityPullRadishBindingImpl extends ActivityPullRadishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow the parent constructor's parameter order; for example, et_count in
        // slot 2 arrives there as the EditText etCount.
        sViewsWithIds.put(R.id.box_anim_view, 1);
        sViewsWithIds.put(R.id.et_count, 2);
        sViewsWithIds.put(R.id.guide_view, 3);
        sViewsWithIds.put(R.id.iv_add, 4);
        sViewsWithIds.put(R.id.iv_get_diamond, 5);
        sViewsWithIds.put(R.id.iv_get_key, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_open, 8);
        sViewsWithIds.put(R.id.iv_prize, 9);
        sViewsWithIds.put(R.id.iv_sub, 10);
        sViewsWithIds.put(R.id.ll_prize_hints, 11);
        sViewsWithIds.put(R.id.prize_anim_view, 12);
        sViewsWithIds.put(R.id.root_view, 13);
        sViewsWithIds.put(R.id.tv_diamond_num, 14);
        sViewsWithIds.put(R.id.tv_key_num, 15);
        sViewsWithIds.put(R.id.tv_rank, 16);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityPullRadishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seventeen slots: the root at 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityPullRadishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks invalidate-all and is kept apart from 0x1, the click variable's bit.
            // executeBindings tests 0x3, so either bit makes it apply the listener.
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
        // mClick is written first, so the rebind that this call requests finds the new listener.
        this.mClick = click;
        synchronized (this) {
            // The OR keeps any pending invalidate-all bit: after invalidateAll and then setClick,
            // the flags are 0x3.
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
            // Taking and clearing the flags in one locked step means that a setClick arriving
            // after this point sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        // For example, after only setClick the flags are 0x1, and 0x1 & 0x3 is 1, so the listener
        // is applied; with no bit set, the views keep the listeners they already have.
        android.view.View.OnClickListener click = mClick;
        // The views whose clicks the screen handles take the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null click clears the listener on each of these eight views. etCount, guideView,
            // ivPrize and the other views not listed here never receive it.
            this.ivMore.setOnClickListener(click);
            this.ivGetDiamond.setOnClickListener(click);
            this.ivSub.setOnClickListener(click);
            this.ivAdd.setOnClickListener(click);
            this.ivOpen.setOnClickListener(click);
            this.tvRank.setOnClickListener(click);
            this.ivGetKey.setOnClickListener(click);
            this.rootView.setOnClickListener(click);
        }
    }

    /**
     * The value starts with all bits set, and the constructor's invalidateAll then replaces it
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
