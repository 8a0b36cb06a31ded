/*
 * Concrete binding for activity_bills_gift with no variables. mapBindings fills a six-slot array:
 * slot 0 is the root found by tag, and slots 1 to 5 come from the id table. The constructor casts
 * slots 2 to 5 to views and wraps slot 1 in a LayoutCommonDividerBinding. It then tags the root
 * and marks the binding dirty. executeBindings only clears the dirty bits.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityBillsGiftBindingImpl extends ActivityBillsGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_line is the root of an included layout, which is why slot 1 is later passed to
        // LayoutCommonDividerBinding.bind instead of being cast.
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.mi_bill, 3);
        sViewsWithIds.put(R.id.tv_gold_num, 4);
        sViewsWithIds.put(R.id.iv_goto_top, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityBillsGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the RelativeLayout root, plus the five id-mapped entries listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBillsGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is null-checked before binding the include, so viewLine is null if the divider is
        // absent from the inflated tree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[3]
            , (com.dratavan.erban.base.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? com.dratavan.erban.databinding.LayoutCommonDividerBinding.bind((android.view.View) bindings[1]) : null
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding tag from the root layout once it has been mapped to slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the scheduled rebind can reach this binding through its root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value makes
                // hasPendingBindings return true.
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
        // Any variable id is reported as set, and nothing is stored, because there are no
        // variables.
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
            // Clearing the flags is all a rebind does here, and it marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
