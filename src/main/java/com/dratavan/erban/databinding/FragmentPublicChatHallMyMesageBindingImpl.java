/*
 * Implements the data binding for the fragment_public_chat_hall_my_mesage layout. mapBindings
 * fills a four-slot array: slot 0 is the LinearLayout root and slots 1 to 3 are the views whose
 * IDs appear in sViewsWithIds. The constructor hands slots 1 to 3 to the superclass fields and
 * tags the root with this binding. Binding state lives in mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under a lock on this.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.dratavan.erban.R;

public class FragmentPublicChatHallMyMesageBindingImpl extends FragmentPublicChatHallMyMesageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1, 2 and 3 are array indexes into the bindings from mapBindings, and they
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_public_chat_hall_my_message, 1);
        sViewsWithIds.put(R.id.stl_public_chat_hall_my_message, 2);
        sViewsWithIds.put(R.id.vp_public_chat_hall_my_message, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPublicChatHallMyMesageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to hold the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPublicChatHallMyMesageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SegmentTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag and then stores this binding on the root through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags has already been set to all ones by its initializer before this call
        // replaces it with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lock on this guards the flags because requestRebind and executeBindings can
                // run at different times from the caller.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whether it is the initial all-ones value or 1
            // from invalidateAll.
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
            // With no variables or expressions to apply, binding only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
