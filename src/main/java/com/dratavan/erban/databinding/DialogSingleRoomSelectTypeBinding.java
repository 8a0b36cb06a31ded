/*
 * Exposes the views of the dialog_single_room_select_type layout as final fields of an abstract
 * data-binding type, and offers static inflate methods that build a binding from that layout. A
 * concrete subclass passes the five views to the protected constructor, which stores them once.
 * Callers then reach the title text, the blur view and the three image views without looking them
 * up again. Inflation goes through ViewDataBinding.inflateInternal, using either the default
 * binding component or one the caller passes in.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dratavan.erban.R;

@SuppressWarnings("unchecked")
public abstract class DialogSingleRoomSelectTypeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivInvite;

    @NonNull
    public final ImageView ivRandom;

    @NonNull
    public final RealtimeBlurView realtimeBlurView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views the subclass has already found. _localFieldCount tells the base class how
     * many observable fields it tracks, and the subclass passes zero.
     */
    protected DialogSingleRoomSelectTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivHelp, ImageView ivInvite, ImageView ivRandom,
        RealtimeBlurView realtimeBlurView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHelp = ivHelp;
        this.ivInvite = ivInvite;
        this.ivRandom = ivRandom;
        this.realtimeBlurView = realtimeBlurView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSingleRoomSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component, and attachToRoot decides whether the new view is
        // added to root.
        return ViewDataBinding.<DialogSingleRoomSelectTypeBinding>inflateInternal(inflater, R.layout.dialog_single_room_select_type, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSingleRoomSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSingleRoomSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the returned root view stays detached and the caller must
        // add it to a hierarchy itself.
        return ViewDataBinding.<DialogSingleRoomSelectTypeBinding>inflateInternal(inflater, R.layout.dialog_single_room_select_type, null, false, component);
    }
}
