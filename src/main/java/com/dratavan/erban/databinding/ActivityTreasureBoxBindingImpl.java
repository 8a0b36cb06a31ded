/*
 * Binds a click listener to eight views of its layout through the data-binding library. The
 * constructor collects seventeen views into a slot array with mapBindings, passes them to the
 * superclass, clears the tags used to locate them and schedules the first binding pass.
 * setClickListener stores the listener and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings, run later by the library, attaches the current listener to all eight views
 * whenever either bit is set. Every method that reads or writes mDirtyFlags does so under this
 * object's lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.dratavan.erban.R;

public class ActivityTreasureBoxBindingImpl extends ActivityTreasureBoxBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns view ids to slots 8 through 16 of the bindings array. These views only receive
        // nothing in executeBindings, while slots 0 through 7 are filled by the library from the
        // views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_diamond_num, 8);
        sViewsWithIds.put(R.id.anim_view, 9);
        sViewsWithIds.put(R.id.iv_gift_anim, 10);
        sViewsWithIds.put(R.id.tv_continuous_open, 11);
        sViewsWithIds.put(R.id.cs_sub, 12);
        sViewsWithIds.put(R.id.edit_num, 13);
        sViewsWithIds.put(R.id.ll_prize_hint, 14);
        sViewsWithIds.put(R.id.svga_open, 15);
        sViewsWithIds.put(R.id.svga_gift_bg, 16);
    }

    /**
     * Bit 0x1 means the click listener changed, and bit 0x2 means everything must be rebound.
     * Starting at -1 sets every bit, so hasPendingBindings would report true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityTreasureBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: slots 0 to 7 for the tagged views and 8 to 16 for the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityTreasureBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException. The 0 is the number of observable fields this binding tracks,
        // matching onFieldChange, which never reacts.
        super(bindingComponent, root, 0
            , (AnimView) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (AppCompatEditText) bindings[13]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (SVGAImageView) bindings[16]
            , (SVGAImageView) bindings[15]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[1]
            );
        // Clears the binding tags the library used to locate these eight views, leaving their tags
        // free for other use.
        this.fourthActionImage.setTag(null);
        this.firstActionImage.setTag(null);
        this.fifthActionImage.setTag(null);
        this.thirdActionImage.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.secondActionImage.setTag(null);
        this.actionView.setTag(null);
        // Records this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Schedules the first pass, which attaches whatever listener is set by then, possibly
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1. Nothing is lost, because
                // the 0x3 mask in executeBindings treats 0x2 alone as a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings with the library; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of the click listener
        if (2 == variableId) {
            // A value that is not a View.OnClickListener fails this cast with ClassCastException.
            // null is accepted and is passed on to the views in the next pass.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Other ids report false and change nothing; for example, setVariable(5, x) returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2. Calling invalidateAll and then this method, before a pass
            // runs, leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass marks the binding dirty again for the next pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListener = mClickListener;
        // Flags of 0x2 after construction, 0x3 after a later setClickListener, or 0x1 when only
        // the listener changed all give a non-zero result. In each case all eight views get the
        // same listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.fourthActionImage.setOnClickListener(ClickListener);
            this.firstActionImage.setOnClickListener(ClickListener);
            this.fifthActionImage.setOnClickListener(ClickListener);
            this.thirdActionImage.setOnClickListener(ClickListener);
            this.rootLayout.setOnClickListener(ClickListener);
            this.actionText.setOnClickListener(ClickListener);
            this.secondActionImage.setOnClickListener(ClickListener);
            this.actionView.setOnClickListener(ClickListener);
        }
    }
}
