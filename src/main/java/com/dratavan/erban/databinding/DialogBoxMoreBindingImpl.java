/*
 * Concrete binding for dialog_box_more that maps the inflated views into the base class fields.
 * Its only bound variable is the click listener, which executeBindings applies to the view field.
 * Setting the listener, or calling invalidateAll, marks a dirty bit and requests a rebind. The
 * data-binding runtime then calls executeBindings later to apply the pending changes.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class DialogBoxMoreBindingImpl extends DialogBoxMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 and
        // 1 are not listed here; they become backgroundView and view, and the constructor clears
        // their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.cs_get_key, 3);
        sViewsWithIds.put(R.id.tv_get_key, 4);
        sViewsWithIds.put(R.id.view_one, 5);
        sViewsWithIds.put(R.id.cs_history, 6);
        sViewsWithIds.put(R.id.tv_history, 7);
        sViewsWithIds.put(R.id.view_two, 8);
        sViewsWithIds.put(R.id.cs_box_rule, 9);
        sViewsWithIds.put(R.id.tv_box_rule, 10);
        sViewsWithIds.put(R.id.view_three, 11);
    }

    public DialogBoxMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching indexes 0 through 11 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBoxMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound. The casts pick slots in the base
        // constructor's parameter order, so backgroundView is slot 0, csBoxRule is slot 9 and view
        // is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            );
        this.backgroundView.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the all-bindings bit 0x2, so the first pass
        // applies the listener even if none was set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use for them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and its value is cast to a click listener. Any other id
        // leaves the state untouched and returns false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change; notifyPropertyChanged then tells observers of
            // property 2.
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
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both the listener bit and the all-bindings bit. After construction the
        // flags are 0x2, so the first pass applies the listener once, possibly as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.view.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
