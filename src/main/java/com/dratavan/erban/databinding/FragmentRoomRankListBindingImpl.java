/*
 * Concrete binding for fragment_room_rank_list with one variable, a click listener, which it
 * attaches to two TextViews. The constructor maps the tree into nine slots: slots 1 to 6 go up to
 * the parent as two LinearLayouts, the MagicIndicator, two TextViews and the ViewPager; slot 0 is
 * the root; slots 7 and 8 are the TextViews kept here for the listener. setVariable or
 * setClickListener stores the listener and marks it dirty, and executeBindings later copies it
 * onto both TextViews.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class FragmentRoomRankListBindingImpl extends FragmentRoomRankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 must match the order and casts of the arguments passed to super in the
        // private constructor.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentRoomRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the root, the six ids from sViewsWithIds and the two listener
        // TextViews, which have no entry in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRoomRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; bit 0x1, set by setClickListener, means the
            // listener changed.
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
        boolean variableSet = true;
        // Only the click id is accepted; any other id returns false and changes nothing, while a
        // value for click that is not an OnClickListener throws ClassCastException at the cast.
        if (com.dratavan.erban.BR.click == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Stored before the flag is raised, so the pass that the flag triggers reads this
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers that the click property changed, then asks for a rebind
        // that will run executeBindings.
        notifyPropertyChanged(com.dratavan.erban.BR.click);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a listener set after this point raises 0x1 again and
        // is applied on the next pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, after setClickListener
        // they include 0x1, and either case applies the listener; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView7.setOnClickListener(clickListener);
            this.mboundView8.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
