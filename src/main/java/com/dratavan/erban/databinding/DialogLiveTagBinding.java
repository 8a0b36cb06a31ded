/*
 * Declares the data-binding view holder for the live-tag dialog layout: a recycler view, two tag
 * text views, and a bindable click listener that subclasses must apply through setClickListener.
 * Both inflate overloads inflate that layout with no parent and without attaching, so callers add
 * the returned root themselves. The one-argument overload passes the default binding component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class DialogLiveTagBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTagFirst;
    @NonNull
    public final TextView tvTagSecond;
    /**
     * Stored here but only read by the subclass's binding pass; assigning it directly skips the
     * dirty flag, so changes must go through setClickListener to reach the views.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected DialogLiveTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView tvTagFirst, TextView tvTagSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTagFirst = tvTagFirst;
        this.tvTagSecond = tvTagSecond;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogLiveTagBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<DialogLiveTagBinding>inflateInternal(inflater, R.layout.dialog_live_tag, null, false, component);
    }
}
