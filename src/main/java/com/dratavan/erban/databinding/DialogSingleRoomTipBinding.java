/*
 * Abstract data-binding type for the dialog_single_room_tip layout. It exposes no child views,
 * only the root that ViewDataBinding holds. The static inflate methods build the binding from that
 * layout through ViewDataBinding.inflateInternal, using either the default binding component or
 * one the caller supplies.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

@SuppressWarnings("unchecked")
public abstract class DialogSingleRoomTipBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, and the subclass passes zero tracked fields.
     */
    protected DialogSingleRoomTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogSingleRoomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<DialogSingleRoomTipBinding>inflateInternal(inflater, R.layout.dialog_single_room_tip, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSingleRoomTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSingleRoomTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to a
        // hierarchy.
        return ViewDataBinding.<DialogSingleRoomTipBinding>inflateInternal(inflater, R.layout.dialog_single_room_tip, null, false, component);
    }
}
