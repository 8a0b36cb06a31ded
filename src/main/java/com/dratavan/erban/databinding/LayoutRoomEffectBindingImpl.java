/*
 * Concrete binding for the room effect layout. The constructor has mapBindings walk the inflated
 * tree once, placing each view listed in sViewsWithIds into its slot of a 13-entry array with the
 * root at slot 0. It then passes those slots to the abstract parent's fields. The layout declares
 * no variables or observed fields, so the invalidateAll, requestRebind and executeBindings cycle
 * only sets and clears a dirty flag.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class LayoutRoomEffectBindingImpl extends LayoutRoomEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gift_view, 1);
        sViewsWithIds.put(R.id.room_car_svga, 2);
        sViewsWithIds.put(R.id.vap_anim_view, 3);
        sViewsWithIds.put(R.id.room_menber_in_svga, 4);
        sViewsWithIds.put(R.id.room_level_up_svga, 5);
        sViewsWithIds.put(R.id.svga_wish_list, 6);
        sViewsWithIds.put(R.id.fl_menber_in_notify, 7);
        sViewsWithIds.put(R.id.fl_svga_dating, 8);
        sViewsWithIds.put(R.id.svga_dating, 9);
        sViewsWithIds.put(R.id.ll_dating_svga_time, 10);
        sViewsWithIds.put(R.id.tv_dating_second, 11);
        sViewsWithIds.put(R.id.iv_dating_svga_close, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LayoutRoomEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from argument order: flMenberInNotify comes from slot 7 and vapAnimView
     * from slot 3. Adding a view therefore needs matching edits in the static map, the count and
     * this call.
     */
    private LayoutRoomEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dratavan.erban.avroom.widget.GiftV2View) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.tencent.qgame.animplayer.AnimView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag and calling setRootTag let the library associate this binding with
        // root, so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag marks a pending bind. requestRebind schedules executeBindings,
                // which resets the flag to 0.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
