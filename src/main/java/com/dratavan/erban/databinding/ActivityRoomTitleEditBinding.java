/*
 * Declares the binding for the room title edit layout, with public final fields for its two text
 * inputs, three other views and the title bar. The inflate methods load activity_room_title_edit
 * through the data binding runtime, which creates the concrete subclass, and that subclass
 * implements setClickListener.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityRoomTitleEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDescCount;

    @NonNull
    public final TextView tvTitleCount;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityRoomTitleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etDesc, EditText etTitle, TitleBar titleBar, TextView tvConfirm, TextView tvDescCount,
        TextView tvTitleCount) {
        // _localFieldCount tells the runtime how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etDesc = etDesc;
        this.etTitle = etTitle;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvDescCount = tvDescCount;
        this.tvTitleCount = tvTitleCount;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ActivityRoomTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRoomTitleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityRoomTitleEditBinding>inflateInternal(inflater, R.layout.activity_room_title_edit, null, false, component);
    }
}
