/*
 * Builds the binding for a layout of seventeen views and routes one click listener to five of
 * them. The static table maps each view id to an array slot, mapBindings fills the array, and the
 * private constructor casts each slot to its widget type for the superclass. setClickListener
 * stores the listener, sets dirty bit 0x1 and asks for a rebind. executeBindings later copies the
 * listener onto the views only when that bit was set.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityCreateTeamMessageBindingImpl extends ActivityCreateTeamMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 17 follow this order. For example, R.id.swith_post is put with 15, so
        // bindings[15] is cast to IOSSwitchView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.id_portro, 3);
        sViewsWithIds.put(R.id.id_portror, 4);
        sViewsWithIds.put(R.id.id_portrr, 5);
        sViewsWithIds.put(R.id.id_portrri, 6);
        sViewsWithIds.put(R.id.id_portrrp, 7);
        sViewsWithIds.put(R.id.id_portrrt, 8);
        sViewsWithIds.put(R.id.iv_message, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.rl_item1, 11);
        sViewsWithIds.put(R.id.rl_item2, 12);
        sViewsWithIds.put(R.id.rl_item3, 13);
        sViewsWithIds.put(R.id.rl_item4, 14);
        sViewsWithIds.put(R.id.swith_post, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.tv_context, 17);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityCreateTeamMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 covers slot 0 for the root plus the seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityCreateTeamMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[3]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[4]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[5]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[6]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[7]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dratavan.xchat_android_library.widget.IOSSwitchView) bindings[15]
            , (com.dratavan.erban.base.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and is not the click-listener bit, so a rebind
            // caused only by this call leaves the listeners as they are.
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
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // A null listener is stored too and still sets the bit, so the next executeBindings passes
        // null to all five views.
        this.mClickListener = clickListener;
        synchronized (this) {
            // The bit is ORed, not assigned, so a pending 0x2 from invalidateAll survives.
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
        // The flags are copied and cleared under the same lock the setters use. A listener set
        // while the views are being updated therefore marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the constructor leaves 0x2, so nothing is attached. After setClickListener the
        // flags read 0x3, and this branch sets the listener on the button, the first three item
        // layouts and the switch. rlItem4 and the other views get no listener here.
        if ((dirtyFlags & 0x1L) != 0) {
            this.confirmButton.setOnClickListener(mClickListener);
            this.rlItem1.setOnClickListener(mClickListener);
            this.rlItem2.setOnClickListener(mClickListener);
            this.rlItem3.setOnClickListener(mClickListener);
            this.swithPost.setOnClickListener(mClickListener);
        }
    }

    /**
     * The all-ones start is replaced by 0x2 in the constructor's invalidateAll, because field
     * initializers run as soon as super returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
