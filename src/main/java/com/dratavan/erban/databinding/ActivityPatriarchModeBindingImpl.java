/*
 * Holds typed references to the views of a LinearLayout-rooted layout: an image, a title bar, a
 * SuperTextView and a TextView. The public constructor has mapBindings collect the views into an
 * array. Slot 0 is the root, and slots 1 to 4 come from the ids in sViewsWithIds. The private
 * constructor hands those slots to the superclass fields. No variables or observable fields are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityPatriarchModeBindingImpl extends ActivityPatriarchModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. The numbers must match the indices
     * the private constructor casts; for example, R.id.tv_open goes to slot 3, which becomes the
     * SuperTextView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tv_open, 3);
        sViewsWithIds.put(R.id.tv_plan, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    
    public ActivityPatriarchModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slot 0 for the root plus the four ids above; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }    
    
    
    
    private ActivityPatriarchModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dratavan.erban.base.TitleBar) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the root's tag and then calling setRootTag replaces the marker mapBindings read
        // with a reference to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, and overwrites the all-ones initial dirty value
        // with 0x1.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        
        
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flag under the lock is what
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
