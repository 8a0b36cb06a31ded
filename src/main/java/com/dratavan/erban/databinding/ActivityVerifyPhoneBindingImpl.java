/*
 * Concrete binding for the layout whose ids appear in sViewsWithIds. mapBindings fills eleven
 * slots from the inflated tree; slots 1 to 10 go to the parent constructor in slot order, and slot
 * 0 is kept as the root. setVariable refuses every variable and onFieldChange reports no change,
 * so the dirty flag only records whether a rebind is pending. Each rebind forwards to the view
 * stub's own binding once that stub has been inflated.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityVerifyPhoneBindingImpl extends ActivityVerifyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left to the root. For
     * example, R.id.phone_input lands in bindings[3], which is then cast to EditText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_get_code, 1);
        sViewsWithIds.put(R.id.btn_regist, 2);
        sViewsWithIds.put(R.id.phone_input, 3);
        sViewsWithIds.put(R.id.code_input, 4);
        sViewsWithIds.put(R.id.iv_code_delete, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
        sViewsWithIds.put(R.id.divider_view, 9);
        sViewsWithIds.put(R.id.stub_proxy, 10);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityVerifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one for the root plus the ten mapped ids; the count must be at least
        // the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityVerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count; the ViewStub in slot 10 is wrapped in a new
        // ViewStubProxy so it can be inflated later.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dratavan.erban.base.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the proxy's container, so the stub's own binding, once
        // inflated, is tied to this one and rebinds through it.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; hasPendingBindings returns true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated, and only then does executeBindingsOn
        // run the child's pending bindings, so a stub that is never inflated is never bound.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    /**
     * The all-ones start value is replaced by 1 when invalidateAll runs at the end of
     * construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
