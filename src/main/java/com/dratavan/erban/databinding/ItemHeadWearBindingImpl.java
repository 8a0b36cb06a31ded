/*
 * Concrete binding for item_head_wear. It places the layout's views into five binding slots, then
 * keeps the label's text color in step with the selected flag. Changes set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * and does only the work they call for: bit 0x4 means a full refresh from invalidateAll, and 0x2
 * means selected changed.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public class ItemHeadWearBindingImpl extends ItemHeadWearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 to 4. Slots 0 and 1 are not listed here; the
        // constructor casts them as the root LinearLayout and the label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head_wear, 2);
        sViewsWithIds.put(R.id.iv_head_wear, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
    }

    public ItemHeadWearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 slots, indexes 0 to 4, which the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHeadWearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags on container and label are reset to null once the views are held in fields.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings sets the label color even
        // if selected is never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4, which
                // executeBindings checks together with 0x2.
                mDirtyFlags = 0x4L;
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
        // 6: headWearInfo, 14: selected
        if (6 == variableId) {
            setHeadWearInfo((HeadWearInfo) variable);
        }
        else if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadWearInfo(@Nullable HeadWearInfo HeadWearInfo) {
        this.mHeadWearInfo = HeadWearInfo;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Set inside the lock because executeBindings reads and clears mDirtyFlags under the
            // same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change made while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        int selectedLabelColorAppColorLabelAndroidColorColor666666 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // a null value counts as not selected
                boolean safeSelected = safeUnbox(selected);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= safeSelected ? 0x10L : 0x8L;
                }

                // For example, right after construction dirtyFlags is 0x4 and selected is null, so
                // the label gets color_666666. After setSelected(true), bit 0x2 leads here and
                // picks appColor.
                selectedLabelColorAppColorLabelAndroidColorColor666666 = ((safeSelected) ? getColorFromResource(label, R.color.appColor) : getColorFromResource(label, R.color.color_666666));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.label.setTextColor(selectedLabelColorAppColorLabelAndroidColorColor666666);
        }
    }
    /**
     * Starts with every bit set; the constructor then replaces this value with 0x4 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
