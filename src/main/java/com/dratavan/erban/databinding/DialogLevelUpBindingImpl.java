/*
 * Implements the level-up dialog binding. charm selects between two resource sets for the header
 * image, the two side lines, the primary text's background and the secondary text's color.
 * setCharm stores the value, raises dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags under the lock. When either bit is set, it
 * resolves every resource and applies them all together. The constructor maps seven view slots
 * from the inflated tree and forces an initial full bind.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class DialogLevelUpBindingImpl extends DialogLevelUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container view is found by ID, and it goes into slot 6; slots 0 to 5 come from
     * tagged views in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 6);
    }
    /**
     * The root, the header image and the two line views have no fields on DialogLevelUpBinding, so
     * they are held here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public DialogLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's parameter order, slot 6 becomes rootLayout, slot 5
        // primaryText and slot 3 secondaryText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings locate each tagged view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 alone. That bit satisfies the 0x3 mask, so the next pass
                // reapplies every resource from the current charm.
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
        // Accepts only variable ID 7. Other IDs return false and leave charm unchanged.
        if (7 == variableId) {
            setCharm((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCharm(@Nullable Boolean Charm) {
        // Stored before the flag is raised, so the next pass reads the new value.
        this.charm = Charm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 7, the same ID that setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setCharm arriving during the pass
            // raises a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean charm = this.charm;
        int primaryTextTextColor = 0;
        int secondaryTextTextColor = 0;
        android.graphics.drawable.Drawable mboundView1Drawable = null;
        android.graphics.drawable.Drawable mboundView2Background = null;
        android.graphics.drawable.Drawable mboundView4Background = null;
        android.graphics.drawable.Drawable primaryTextBackground = null;

        // safeUnbox maps null to false. true selects level_up_line_left and level_up_line_right,
        // shape_level_up_round_yellow_solid, bg_level_up and color_000000. false or null selects
        // the charm_ drawables and color_FF526E. The primary text color is color_FFFFFF in both
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {



                // read charm
                boolean charm1 = ViewDataBinding.safeUnbox(charm);
            if((dirtyFlags & 0x3L) != 0) {
                if(charm1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (charm) ? (@drawable/level_up_line_left) : (@drawable/charm_level_up_line_left)
                mboundView2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), charm1 ? R.drawable.level_up_line_left : R.drawable.charm_level_up_line_left);
                // read @color/color_FFFFFF
                primaryTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(primaryText, R.color.color_FFFFFF);
                // read (charm) ? (@drawable/shape_level_up_round_yellow_solid) : (@drawable/shape_charm_level_up_round_red_solid)
                primaryTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(primaryText.getContext(), charm1 ? R.drawable.shape_level_up_round_yellow_solid : R.drawable.shape_charm_level_up_round_red_solid);
                // read (charm) ? (@drawable/bg_level_up) : (@drawable/bg_charm_level_up)
                mboundView1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), charm1 ? R.drawable.bg_level_up : R.drawable.bg_charm_level_up);
                // read (charm) ? (@color/color_000000) : (@color/color_FF526E)
                secondaryTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, charm1 ? R.color.color_000000 : R.color.color_FF526E);
                // read (charm) ? (@drawable/level_up_line_right) : (@drawable/charm_level_up_line_right)
                mboundView4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), charm1 ? R.drawable.level_up_line_right : R.drawable.charm_level_up_line_right);
        }
        // Applied only under the same mask, so when neither bit is set the views keep their
        // current drawables and colors.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.primaryText, primaryTextBackground);
            // Text colors are set directly with the color ints already resolved by
            // getColorFromResource above.
            this.primaryText.setTextColor(primaryTextTextColor);
            this.secondaryText.setTextColor(secondaryTextTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): charm
        flag 1 (0x2L): null
    flag mapping end*/
}
