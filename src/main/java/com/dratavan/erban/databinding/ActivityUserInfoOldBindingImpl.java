/*
 * Binds the old user-info activity layout. The static id table and the constructor find forty
 * views once, hand them to the superclass as typed fields and tag the root. The layout has no
 * variables or observed fields, so a binding pass only clears the pending flag. Once the bottom
 * view stub has inflated a layout with its own binding, the pass also runs that nested binding.
 * invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags field and touch it
 * only under this object's lock.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

/**
 * 用户信息页
 */
public class ActivityUserInfoOldBindingImpl extends ActivityUserInfoOldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1, the
        // content LinearLayout, is found by its tag, so the table starts at 2. Its highest slot,
        // 39, is why mapBindings is asked for 40 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.in_official_mask, 2);
        sViewsWithIds.put(R.id.abl_user_info, 3);
        sViewsWithIds.put(R.id.avatar_bg, 4);
        sViewsWithIds.put(R.id.rl_avatar, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.iv_avatar_head_wear, 8);
        sViewsWithIds.put(R.id.tv_nick, 9);
        sViewsWithIds.put(R.id.ll_id, 10);
        sViewsWithIds.put(R.id.iv_user_official, 11);
        sViewsWithIds.put(R.id.iv_user_new, 12);
        sViewsWithIds.put(R.id.iv_good_number, 13);
        sViewsWithIds.put(R.id.tv_erban_id, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.iv_user_noble_level, 16);
        sViewsWithIds.put(R.id.iv_user_level, 17);
        sViewsWithIds.put(R.id.iv_user_charm, 18);
        sViewsWithIds.put(R.id.tv_constellation, 19);
        sViewsWithIds.put(R.id.ll_fans_attention, 20);
        sViewsWithIds.put(R.id.tv_attention_count, 21);
        sViewsWithIds.put(R.id.tv_user_attention_text, 22);
        sViewsWithIds.put(R.id.view_line_fan, 23);
        sViewsWithIds.put(R.id.tv_fans_count, 24);
        sViewsWithIds.put(R.id.tv_user_fan_text, 25);
        sViewsWithIds.put(R.id.view_line_two, 26);
        sViewsWithIds.put(R.id.ll_where, 27);
        sViewsWithIds.put(R.id.view_line_three, 28);
        sViewsWithIds.put(R.id.ll_user_room, 29);
        sViewsWithIds.put(R.id.v_bottom_divider, 30);
        sViewsWithIds.put(R.id.tb_user_info, 31);
        sViewsWithIds.put(R.id.iv_user_back, 32);
        sViewsWithIds.put(R.id.tv_user_info_title, 33);
        sViewsWithIds.put(R.id.iv_edit, 34);
        sViewsWithIds.put(R.id.scroll_view, 35);
        sViewsWithIds.put(R.id.mi_user_info, 36);
        sViewsWithIds.put(R.id.vp_user_info, 37);
        sViewsWithIds.put(R.id.vs_bottom_layout, 38);
        sViewsWithIds.put(R.id.user_info_svga_car, 39);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityUserInfoOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once, fills a 40-slot array indexed by the numbers in
        // sViewsWithIds, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match both the superclass constructor's parameters and
        // the view types in the layout. The 0 is the number of observed local fields, which is why
        // onFieldChange never has work. bindings[38] is wrapped in a ViewStubProxy so its layout
        // can be inflated and bound later.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[36]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[39]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[38])
            );
        // Clears the marker tags that mapBindings needed to find the content layout and the root;
        // setRootTag then ties root to this binding.
        this.llContent.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes a layout the stub inflates later get a binding nested under this one, which
        // executeBindings then drives.
        this.bottomViewStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because invalidation may come from another thread while a
        // pass clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flag is checked; pending work in the stub's nested binding is not
     * reported here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag before running anything, so an invalidation that arrives mid-pass schedules
     * a new pass. The nested binding runs only when getBinding returns one, which needs the stub
     * to have been inflated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (bottomViewStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(bottomViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
