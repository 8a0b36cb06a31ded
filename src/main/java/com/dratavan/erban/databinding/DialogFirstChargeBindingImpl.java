/*
 * Fills DialogFirstChargeBinding from an inflated dialog_first_charge tree. A static table maps
 * seven view ids to slots in an array that mapBindings fills from the root, and the private
 * constructor casts those slots into the superclass fields. setVariable stores nothing and
 * onFieldChange observes nothing, so the rebind cycle only tracks a dirty flag. invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public class DialogFirstChargeBindingImpl extends DialogFirstChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. For example, rb_plan_a goes to slot 1,
        // which the constructor casts to CheckBox and passes as rbPlanA.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_plan_a, 1);
        sViewsWithIds.put(R.id.rb_plan_b, 2);
        sViewsWithIds.put(R.id.rb_plan_c, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.xuanyi.accompany.R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.iv_charge, 6);
        sViewsWithIds.put(com.xuanyi.accompany.R.id.tv_desc, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogFirstChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFirstChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, and requestRebind then schedules
                // executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set only between field initialization and the invalidateAll call in the
     * constructor, which replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
