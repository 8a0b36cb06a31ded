/*
 * Binds a layout whose root is a FrameLayout with 23 child views located by id, and declares no
 * binding variables. The public constructor has mapBindings walk the view tree into a 24-slot
 * array. The private constructor casts each slot to its view type and passes it to the superclass.
 * The dirty-flag methods all share the mDirtyFlags field under this object's lock, and since
 * executeBindings only clears that field, a rebind never writes any view property.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class LayoutRoomPkBoardViewBindingImpl extends LayoutRoomPkBoardViewBinding  {

    /**
     * No layouts are pulled in with include, so mapBindings gets null here and fills its slots
     * only from sViewsWithIds and the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // numbering starts at 1 and the array size below is 24 (23 ids plus the root).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_end_hint, 3);
        sViewsWithIds.put(R.id.view_help_anchor, 4);
        sViewsWithIds.put(R.id.iv_help, 5);
        sViewsWithIds.put(R.id.tv_room_name_left, 6);
        sViewsWithIds.put(R.id.tv_room_name_right, 7);
        sViewsWithIds.put(R.id.iv_avatar_left, 8);
        sViewsWithIds.put(R.id.iv_avatar_right, 9);
        sViewsWithIds.put(R.id.tv_send_gift, 10);
        sViewsWithIds.put(R.id.tv_go_another_room, 11);
        sViewsWithIds.put(R.id.pb_score, 12);
        sViewsWithIds.put(R.id.svga_hot, 13);
        sViewsWithIds.put(R.id.tv_score_left, 14);
        sViewsWithIds.put(R.id.tv_score_right, 15);
        sViewsWithIds.put(R.id.iv_details, 16);
        sViewsWithIds.put(R.id.tv_contribute_title, 17);
        sViewsWithIds.put(R.id.tv_charm_title, 18);
        sViewsWithIds.put(R.id.view_rank_list_contribute_left, 19);
        sViewsWithIds.put(R.id.view_rank_list_charm_left, 20);
        sViewsWithIds.put(R.id.view_rank_list_contribute_right, 21);
        sViewsWithIds.put(R.id.view_rank_list_charm_right, 22);
        sViewsWithIds.put(R.id.group_rank, 23);
    }
    /**
     * The root FrameLayout, taken from slot 0; it has no id entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutRoomPkBoardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutRoomPkBoardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // match the view at that slot: for example slot 1 is the ConstraintLayout for R.id.cl_root
        // and slot 23 the Group for R.id.group_rank, and a wrong index fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[8]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView) bindings[20]
            , (com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView) bindings[22]
            , (com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView) bindings[19]
            , (com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then attaches this binding
        // to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind right away; the rebind only resets the flags,
        // because nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since the layout has no variables or observed fields
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run and reset the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; field initializers run after super() returns, so the
     * constructor's invalidateAll then narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
