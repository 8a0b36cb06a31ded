/*
 * Declares the data-binding class for the layout_micro_view resource. The class exposes the
 * layout's views as final fields and holds two bindable values, a Boolean flag and a RoomInfo,
 * whose setters are left abstract for a subclass. Instances come only from inflate, which
 * delegates to ViewDataBinding.inflateInternal with this layout, no parent and no attachment, then
 * casts the result. Callers set the two values through the setters after inflating.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public abstract class LayoutMicroViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView microImage;

    @NonNull
    public final RecyclerView microList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @Bindable
    protected Boolean showFlag;

    @Bindable
    protected RoomInfo roomInfo;

    /**
     * The infoLayout argument is stored in the contentLayout field. The first three arguments are
     * passed to ViewDataBinding's constructor before the view fields are assigned.
     */
    protected LayoutMicroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, LinearLayout infoLayout, FrameLayout frameContainer,
            ImageView microImage, RecyclerView microList, TextView firstText, TextView secondText,
            TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = infoLayout;
        this.frameContainer = frameContainer;
        this.microImage = microImage;
        this.microList = microList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setShowFlag(@Nullable Boolean showFlag);

    public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);

    @NonNull
    public static LayoutMicroViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, so callers without a custom
        // component reach the same path as the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMicroViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root is built without parent LayoutParams and
        // is left for the caller to add. The cast assumes inflateInternal returns a binding for
        // this layout.
        return (LayoutMicroViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_micro_view, null,
                false, component);
    }
}
