/*
 * Binds the single-room PK board layout, which has a LinearLayout root, 23 children with ids and
 * no binding variables. The static table gives each view id a slot index. The public constructor
 * has the base class fill a 24-slot array from that table, and the private constructor casts each
 * slot to the type the parent constructor expects. Dirty state lives in dirtyFlags: invalidateAll
 * sets it during construction, and executeBindings clears it without touching any view.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class LayoutSingleRoomPkBoardViewBindingImpl extends LayoutSingleRoomPkBoardViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so ids are numbered from 1. For example, R.id.iv_rule goes to
        // slot 3 and reaches the parent constructor as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_micro_view, 1);
        sViewsWithIds.put(R.id.iv_vs, 2);
        sViewsWithIds.put(R.id.iv_rule, 3);
        sViewsWithIds.put(R.id.svga_head_wear_blue, 4);
        sViewsWithIds.put(R.id.iv_blue_avatar, 5);
        sViewsWithIds.put(R.id.iv_pk_result, 6);
        sViewsWithIds.put(R.id.iv_mute_another, 7);
        sViewsWithIds.put(R.id.tv_blue_nickname, 8);
        sViewsWithIds.put(R.id.iv_find_him, 9);
        sViewsWithIds.put(R.id.cl_pk_board, 10);
        sViewsWithIds.put(R.id.bg_pk_board, 11);
        sViewsWithIds.put(R.id.tv_pk, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.pb_score, 14);
        sViewsWithIds.put(R.id.iv_red_star, 15);
        sViewsWithIds.put(R.id.iv_blue_star, 16);
        sViewsWithIds.put(R.id.view_hot_start, 17);
        sViewsWithIds.put(R.id.view_hot_end, 18);
        sViewsWithIds.put(R.id.svga_hot, 19);
        sViewsWithIds.put(R.id.tv_score_left, 20);
        sViewsWithIds.put(R.id.tv_score_right, 21);
        sViewsWithIds.put(R.id.view_rank_list_contribute_left, 22);
        sViewsWithIds.put(R.id.view_rank_list_contribute_right, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutSingleRoomPkBoardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, the root plus the 23 table entries. There are no included layouts,
        // so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutSingleRoomPkBoardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: bindings[11]
        // (bg_pk_board) comes first and bindings[1] (cl_micro_view) second. The 0 is the count of
        // observable local fields, which fits onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView) bindings[22]
            , (com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView) bindings[23]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then stores this binding on the
        // root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit so hasPendingBindings reports true until
                // executeBindings runs. The write is locked because executeBindings clears the
                // same field.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the layout has no expressions, so no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
