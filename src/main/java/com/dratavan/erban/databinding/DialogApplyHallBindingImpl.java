/*
 * Concrete data binding for the apply-hall dialog, with no variables and no observable fields, so
 * its only state is whether a rebind is pending. mInputSavedTime serves as that flag.
 * invalidateAll sets it to 1, hasPendingBindings reports any non-zero value, and executeBindings
 * resets it to 0. Every read and write of the flag is synchronized on the instance.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuanyi.accompany.R;

public class DialogApplyHallBindingImpl extends DialogApplyHallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mInputSavedTime;

    static {
        sIncludes = null;
        // Maps the RecyclerView id to slot 1 of the bindings array. Slot 0 holds the root
        // FrameLayout, which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public DialogApplyHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogApplyHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // The -1 is replaced at once by invalidateAll below, which marks the binding dirty and
        // schedules its first binding pass.
        this.mInputSavedTime = -1;
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root view. setRootTag then stores this binding on
        // root so it can be looked up from the view later.
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mInputSavedTime = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mInputSavedTime != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns true and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mInputSavedTime = 0;
        }
    }
}
