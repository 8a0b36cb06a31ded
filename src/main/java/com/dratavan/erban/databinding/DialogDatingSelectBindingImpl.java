/*
 * Data-binding implementation of DialogDatingSelectBinding for a layout with no variables.
 * mapBindings fills a four-slot array from the root using the static id map. The private
 * constructor hands the three text views to the base class and registers itself on the root. The
 * dirty flag cycle only tracks whether executeBindings, which binds nothing, still has to run.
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

public class DialogDatingSelectBindingImpl extends DialogDatingSelectBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_message, 1);
        viewIdMap.put(R.id.btn_cancel, 2);
        viewIdMap.put(R.id.btn_ok, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogDatingSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DialogDatingSelectBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // The base takes btnCancel, btnOk, tvMessage in that order, so slots 2, 3, 1 are passed;
        // tv_message holds slot 1 in the map.
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag; it stays set, keeping hasPendingBindings true, until
                // executeBindings clears it.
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
