/*
 * Concrete binding for the code-entry layout. mapBindings gathers seven views into an array, and
 * the private constructor casts slots 1 to 6 into the superclass fields. Slot 0 is the
 * LinearLayout root. No variables or observables are bound, so mDirtyFlags only tracks whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it under the object lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityPatriarchPwdBindingImpl extends ActivityPatriarchPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot must agree with the cast in the private constructor; for example,
        // R.id.et_pwd is slot 5, which is cast to CodeEditText and becomes etPwd.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_close_pm_tips, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    
    public ActivityPatriarchPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }    
    
    
    
    private ActivityPatriarchPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so etPwd takes
        // slot 5 and text takes slot 3.
        super(bindingComponent, root, 0
            , (com.dratavan.erban.ui.login.ui.CodeEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.dratavan.erban.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing this tag and calling setRootTag leaves the root tagged with this binding
        // instead of the marker mapBindings used.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees fully assigned fields; it replaces the all-ones
        // field initializer with 0x1.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and it means a full rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        
        
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are needed; zeroing under the lock keeps this consistent with
            // invalidateAll and hasPendingBindings.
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
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

}
