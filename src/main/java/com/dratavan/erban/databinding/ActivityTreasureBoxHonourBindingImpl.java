/*
 * Binds a click listener to ten views of its layout through the data-binding library. It follows
 * the same pattern as the treasure-box binding, but over twenty slots. The constructor gathers
 * views with mapBindings, hands them to the superclass, clears the binding tags on the ten bound
 * views and schedules a first pass. setClickListener and invalidateAll set bits 0x1 and 0x2 under
 * this object's lock. executeBindings takes and clears those bits, and when any is set it gives
 * every one of the ten views the current listener.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public class ActivityTreasureBoxHonourBindingImpl extends ActivityTreasureBoxHonourBinding {

    /**
     * null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views go to slots 10 through 19. Slots 0 through 9 are the tag-located views
        // that receive the listener, which is why exactly ten setTag(null) calls follow in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_diamond_num, 10);
        sViewsWithIds.put(R.id.iv_key_icon, 11);
        sViewsWithIds.put(R.id.tv_key_num, 12);
        sViewsWithIds.put(R.id.iv_gift_anim, 13);
        sViewsWithIds.put(R.id.tv_continuous_num, 14);
        sViewsWithIds.put(R.id.tv_continuous_open, 15);
        sViewsWithIds.put(R.id.edit_num, 16);
        sViewsWithIds.put(R.id.ll_prize_hint, 17);
        sViewsWithIds.put(R.id.svga_open, 18);
        sViewsWithIds.put(R.id.svga_gift_bg, 19);
    }

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x2, setClickListener adds 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityTreasureBoxHonourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: 0 to 9 located by binding tag and 10 to 19 by the ids above. A view absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityTreasureBoxHonourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's expected view type. For example, slot 6 must be an
        // SVGAImageView and slot 16 an EditText, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[16]
            , (ImageView) bindings[8]
            , (SVGAImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (SVGAImageView) bindings[19]
            , (SVGAImageView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // Removes the library's binding tags from the ten views so the tags are not left holding
        // internal values.
        this.fifthActionImage.setTag(null);
        this.actionSvga.setTag(null);
        this.thirdActionImage.setTag(null);
        this.secondActionImage.setTag(null);
        this.sixthActionImage.setTag(null);
        this.fourthActionImage.setTag(null);
        this.firstActionImage.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.actionView.setTag(null);
        // Records this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules a pass. Until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. A pending 0x1 is covered anyway, because the 0x3
                // mask in executeBindings treats either bit as a reason to rebind.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of the click listener
        if (2 == variableId) {
            // Under id 2 any non-listener object throws ClassCastException, while null is stored
            // and applied as a null listener.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Any id other than 2 is reported as not belonging to this layout by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1 without clearing 0x2, so an earlier invalidateAll still applies.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 has changed; the views are updated only
        // in the next pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically, so a setClickListener that arrives
            // mid-pass leaves a non-zero value and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListener = mClickListener;
        // Either bit triggers the same work. For example, 0x1 after only a listener change updates
        // all ten views, just as 0x2 after invalidateAll does.
        if ((dirtyFlags & 0x3L) != 0) {
            this.fifthActionImage.setOnClickListener(ClickListener);
            this.actionSvga.setOnClickListener(ClickListener);
            this.thirdActionImage.setOnClickListener(ClickListener);
            this.secondActionImage.setOnClickListener(ClickListener);
            this.sixthActionImage.setOnClickListener(ClickListener);
            this.fourthActionImage.setOnClickListener(ClickListener);
            this.firstActionImage.setOnClickListener(ClickListener);
            this.rootLayout.setOnClickListener(ClickListener);
            this.actionText.setOnClickListener(ClickListener);
            this.actionView.setOnClickListener(ClickListener);
        }
    }
}
