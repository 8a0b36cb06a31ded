/*
 * Supplies the concrete binding for layout_user_car_store: it maps the inflated tree, keeps the
 * RecyclerView and runs the ViewDataBinding rebind cycle. The constructor maps the views and then
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings
 * later clears that bit, because the layout binds no variables or observable fields. dirtyFlags is
 * the only mutable state and is read and written only under the instance lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutUserCarStoreBindingImpl extends LayoutUserCarStoreBinding {

    /**
     * Null because the layout has no include tags to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views beyond the one mapped binding need id lookups.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutUserCarStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of one slot; that slot becomes the RecyclerView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutUserCarStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable objects are watched and onFieldChange is never given
        // a real field id.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Clearing the view's tag after mapping keeps it from being treated as a binding marker
        // again.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used because the layout has nothing else to track; setting it
                // marks the whole binding as stale.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so this reports true from construction until the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is accepted as handled and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a pass only clears the flags; the lock
            // matches the one used in invalidateAll.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
