/*
 * Data-binding implementation for a layout with three text views and no bound variables. The
 * static map gives each view id a slot in the array that mapBindings fills from the root. The
 * constructor hands those slots to the parent binding. The dirty flags only record whether a
 * rebind is still pending, and executeBindings clears them without touching any view.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dratavan.erban.R;

public class DialogCreateRoomBindingImpl extends DialogCreateRoomBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root layout, so the three views take slots 1 to 3 and the array size
        // passed to mapBindings is 4.
        viewIdMap.put(R.id.tv_normal, 1);
        viewIdMap.put(R.id.tv_cp, 2);
        viewIdMap.put(R.id.tv_explain, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogCreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DialogCreateRoomBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // Slots are passed as 2, 3, 1 rather than in map order, matching the order of the parent's
        // constructor parameters.
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        // -1 marks every bit dirty, and invalidateAll at the end narrows it to the single 0x1 bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
