/*
 * Binds UserInfoGiftGroupFrg's three view fields from its root view and sends clicks on the label
 * toggle to its onClick. unbind clears those fields and the listener, and may run only once per
 * binding.
 */
package com.dratavan.erban.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class UserInfoGiftGroupFrg_ViewBinding implements Unbinder {
    private UserInfoGiftGroupFrg target;

    /**
     * Held so that unbind can remove the click listener it set.
     */
    private View viewLabelChange;

    @UiThread
    public UserInfoGiftGroupFrg_ViewBinding(final UserInfoGiftGroupFrg target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, and the error
        // message names the field.
        target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_label_change, "field 'tvLabelChange' and method 'onClick'");
        target.tvLabelChange = Utils.castView(view, R.id.tv_label_change, "field 'tvLabelChange'", TextView.class);
        viewLabelChange = view;
        // The debouncing listener passes each accepted click to the fragment, which also applies
        // its own 500 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flGiftContainer = Utils.findRequiredViewAsType(source, R.id.fl_gift_container, "field 'flGiftContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoGiftGroupFrg target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLabel = null;
        target.tvLabelChange = null;
        target.flGiftContainer = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // class.
        viewLabelChange.setOnClickListener(null);
        viewLabelChange = null;
    }
}
