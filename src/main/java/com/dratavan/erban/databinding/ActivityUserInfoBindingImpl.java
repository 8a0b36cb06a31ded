/*
 * Concrete data binding for the user profile layout. The static table maps view ids to slots in an
 * array of 41; mapBindings walks the inflated hierarchy once and fills that array, and the private
 * constructor casts each slot to the type the abstract parent expects. The binding has no
 * variables or observed fields. Its only bind work is forwarding pending bindings to the bottom
 * stub's binding once that stub has been inflated, and mDirtyFlags, guarded by the object lock,
 * records whether that pass is still due.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are absent from this table; mapBindings fills them from the tags on the root
     * and the body layout instead of from ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.in_official_mask, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.roll_view, 4);
        sViewsWithIds.put(R.id.tv_defend_team_name, 5);
        sViewsWithIds.put(R.id.tv_nick, 6);
        sViewsWithIds.put(R.id.iv_where, 7);
        sViewsWithIds.put(R.id.svgLive, 8);
        sViewsWithIds.put(R.id.tvLive, 9);
        sViewsWithIds.put(R.id.iv_user_level, 10);
        sViewsWithIds.put(R.id.iv_user_charm, 11);
        sViewsWithIds.put(R.id.ll_id, 12);
        sViewsWithIds.put(R.id.iv_good_number, 13);
        sViewsWithIds.put(R.id.tv_erban_id, 14);
        sViewsWithIds.put(R.id.iv_copy, 15);
        sViewsWithIds.put(R.id.tv_fans_count, 16);
        sViewsWithIds.put(R.id.tv_user_fan_text, 17);
        sViewsWithIds.put(com.xuanyi.accompany.R.id.tv_desc, 18);
        sViewsWithIds.put(R.id.iv_broadcaster_level, 19);
        sViewsWithIds.put(R.id.iv_star, 20);
        sViewsWithIds.put(R.id.tv_star, 21);
        sViewsWithIds.put(R.id.tv_constellation, 22);
        sViewsWithIds.put(R.id.ll_hall, 23);
        sViewsWithIds.put(R.id.iv_hall, 24);
        sViewsWithIds.put(R.id.tv_hall, 25);
        sViewsWithIds.put(R.id.tv_hall_name, 26);
        sViewsWithIds.put(R.id.ll_clan, 27);
        sViewsWithIds.put(R.id.iv_clan, 28);
        sViewsWithIds.put(R.id.tv_clan, 29);
        sViewsWithIds.put(R.id.tv_clan_name, 30);
        sViewsWithIds.put(R.id.tv_gift_detail, 31);
        sViewsWithIds.put(R.id.rv_gift, 32);
        sViewsWithIds.put(R.id.ll_dynamic_container, 33);
        sViewsWithIds.put(R.id.rv_dynamic, 34);
        sViewsWithIds.put(R.id.vs_bottom_layout, 35);
        sViewsWithIds.put(R.id.tb_user_info, 36);
        sViewsWithIds.put(R.id.iv_user_back, 37);
        sViewsWithIds.put(R.id.tv_user_info_title, 38);
        sViewsWithIds.put(R.id.iv_edit, 39);
        sViewsWithIds.put(R.id.tv_edit, 40);
    }

    /**
     * Non-zero means a binding pass is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size, one more than the highest slot in sViewsWithIds (40), so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an include, so it is wrapped in its own binding when present and passed as
        // null otherwise. Slot 35 is a ViewStub, wrapped in a proxy so it can be inflated later.
        super(bindingComponent, root, 0,
                bindings[2] != null ? LayoutOfficialMaskBinding.bind((View) bindings[2]) : null,
                (android.widget.ImageView) bindings[19],
                (androidx.appcompat.widget.AppCompatImageView) bindings[28],
                (androidx.appcompat.widget.AppCompatImageView) bindings[15],
                (android.widget.ImageView) bindings[39],
                (android.widget.ImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[24],
                (androidx.appcompat.widget.AppCompatImageView) bindings[20],
                (android.widget.ImageView) bindings[37],
                (androidx.appcompat.widget.AppCompatImageView) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.widget.LinearLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[27],
                (android.widget.LinearLayout) bindings[33],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[1],
                (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[34],
                (androidx.recyclerview.widget.RecyclerView) bindings[32],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (com.opensource.svgaplayer.SVGAImageView) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[36],
                (androidx.appcompat.widget.AppCompatTextView) bindings[29],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (android.widget.TextView) bindings[18],
                (android.widget.ImageView) bindings[40],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[31],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[38]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[35])
        );
        // The root and the body layout were found through their tags, which are cleared once the
        // views are mapped.
        this.bodyLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the proxy to this binding lets a binding created when the stub inflates be
        // reached from executeBindings below.
        this.stubBottomView.setContainingBinding(this);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules the pass instead of running it at once; hasPendingBindings
        // reports true until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With a local field count of 0 there are no observed fields, so no field change ever marks
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the work starts. An invalidateAll that arrives
        // during the pass therefore sets them again and schedules another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // getBinding is null until the bottom stub is inflated; after that, its pending bindings
        // run as part of this pass.
        if (stubBottomView.getBinding() != null) {
            executeBindingsOn(stubBottomView.getBinding());
        }
    }
}
