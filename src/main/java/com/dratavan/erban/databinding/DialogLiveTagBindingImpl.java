/*
 * Concrete binding for the live-tag dialog. The constructor maps the inflated tree into four
 * slots, clears the layout's binding tags and marks the static bindings dirty; executeBindings
 * later applies the click listener to both tag views and draws their colored backgrounds. A long
 * of dirty bits, guarded by synchronizing on this, records what changed between a setter call and
 * the next binding pass. This lets setters run at any time while each pass reads and clears the
 * bits in one step.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuanyi.accompany.R;
import com.dratavan.erban.bindadapter.ViewAdapter;

public class DialogLiveTagBindingImpl extends DialogLiveTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is placed through this table, at slot 3; slot 0 is the root and
        // slots 1 and 2 are the text views, which the constructor casts by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogLiveTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTagFirst.setTag(null);
        this.tvTagSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but because executeBindings tests the listener against mask
                // 0x3, this still reapplies the listener as well as both backgrounds.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1 only, so the next pass rebinds the listeners but not the backgrounds:
            // 0x1 & 0x3 is nonzero, while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under one lock means a setter that runs during this
            // pass re-marks its bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTagFirst.setOnClickListener(clickListener);
            this.tvTagSecond.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapter.setViewBackground(this.tvTagFirst, getColorFromResource(tvTagFirst, com.dratavan.erban.R.color.color_fd6964), 20, 0, 0);
            ViewAdapter.setViewBackground(this.tvTagSecond, getColorFromResource(tvTagSecond, com.dratavan.erban.R.color.color_ffb606), 20, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
