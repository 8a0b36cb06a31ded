/*
 * Concrete binding for activity_my_decoration with no variables. mapBindings collects the root and
 * eight id-mapped views. The constructor casts each slot to its field type and wraps the stub slot
 * in a ViewStubProxy. A binding pass clears the dirty flag and, once the car-detail stub has been
 * inflated, also runs that stub's own binding.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityMyDecorationBindingImpl extends ActivityMyDecorationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the bindings[] indices cast in the constructor. For
        // example, vs_car_detail at slot 8 becomes the ViewStub wrapped in vsCarDetail.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_roll_view, 4);
        sViewsWithIds.put(R.id.roll_view, 5);
        sViewsWithIds.put(R.id.view_indicator, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.vs_car_detail, 8);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyDecorationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyDecorationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding there.
        this.mboundView0.setTag(null);
        // Gives the proxy a reference to this binding, which it uses when the stub is inflated
        // later.
        this.vsCarDetail.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Before the stub is inflated, getBinding is null and the nested pass is skipped. After
        // that, every pass here also runs the stub's binding.
        if (vsCarDetail.getBinding() != null) {
            executeBindingsOn(vsCarDetail.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
            // No variables are held, so true is returned for any id and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can mark this binding dirty.
        return false;
    }

}
