/*
 * Concrete binding that fills the superclass fields from a 13-slot array and keeps one click
 * listener applied to all eleven text views. setVariable with id 2 and setClickListener both store
 * the listener, OR bit 0x1 into mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the flags, zeroes them under the object lock, and reassigns the listener when bit
 * 0x1 or the full-rebind bit 0x2 is set. The title bar is exposed but never receives the listener.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityPermissionGuideBindingImpl extends ActivityPermissionGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title bar is found by id, in slot 12. Slots 1 to 11 hold the text views, which
        // mapBindings locates by their tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar, 12);
    }
    @NonNull
    private final LinearLayout rootLayout;
    
    public ActivityPermissionGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root, eleven text views and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }    
    
    
    
    private ActivityPermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow name order: permissionText1 gets slot 10, permissionText10 gets slot
        // 11, and permissionText9 gets slot 1. These indices must stay consistent with where
        // mapBindings places each view.
        super(bindingComponent, root, 0
            , (com.dratavan.erban.base.TitleBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find the text views.
        this.permissionText1.setTag(null);
        this.permissionText10.setTag(null);
        this.permissionText11.setTag(null);
        this.permissionText2.setTag(null);
        this.permissionText3.setTag(null);
        this.permissionText4.setTag(null);
        this.permissionText5.setTag(null);
        this.permissionText6.setTag(null);
        this.permissionText7.setTag(null);
        this.permissionText8.setTag(null);
        this.permissionText9.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, and replaces the all-ones field initializer with the
        // full-rebind bit.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any bits set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any setter, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setClickListener passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // A null listener is accepted and later clears the listener on every text view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only the listener bit; executeBindings tests the mask 0x3, so this bit alone is
            // enough to reapply the listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change now, but the views themselves are updated only when
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during the view
            // updates sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the most recently stored listener is the one applied.
        View.OnClickListener clickListener = mClickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
        // eleven views get the current listener (still null). A later setClickListener(l) leaves
        // the flags at 0x1, which passes the same test and installs l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.permissionText1.setOnClickListener(clickListener);
            this.permissionText10.setOnClickListener(clickListener);
            this.permissionText11.setOnClickListener(clickListener);
            this.permissionText2.setOnClickListener(clickListener);
            this.permissionText3.setOnClickListener(clickListener);
            this.permissionText4.setOnClickListener(clickListener);
            this.permissionText5.setOnClickListener(clickListener);
            this.permissionText6.setOnClickListener(clickListener);
            this.permissionText7.setOnClickListener(clickListener);
            this.permissionText8.setOnClickListener(clickListener);
            this.permissionText9.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

}
