/*
 * Fills DialogFirstChargePrizeBinding from an inflated dialog_first_charge_prize tree whose root
 * is a LinearLayout. mapBindings places the root in slot 0 and the three ids from sViewsWithIds in
 * slots 1 to 3, and the private constructor casts each slot to its field type. setVariable stores
 * nothing and onFieldChange observes nothing, so binding work reduces to setting and clearing
 * mDirtyFlags.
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

import com.coorchice.library.SuperTextView;
import com.xuanyi.accompany.R;

public class DialogFirstChargePrizeBindingImpl extends DialogFirstChargePrizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the constructor: tv_desc is slot 1 and becomes tvDesc,
        // recycler_view is slot 2 and becomes recyclerView, and iv_know is slot 3 and becomes
        // ivKnow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(com.dratavan.erban.R.id.iv_know, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogFirstChargePrizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: one root slot plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFirstChargePrizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole rebind, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
