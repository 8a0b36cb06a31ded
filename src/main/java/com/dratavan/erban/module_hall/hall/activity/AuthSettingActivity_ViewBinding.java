/*
 * Connects AuthSettingActivity's three view fields to views in the given root by id.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type, so the layout
 * must contain all three. unbind drops the target reference before nulling the fields; a second
 * call finds no target and throws.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class AuthSettingActivity_ViewBinding implements Unbinder {
    private AuthSettingActivity target;

    @UiThread
    public AuthSettingActivity_ViewBinding(AuthSettingActivity target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mLlAuthGroup = Utils.findRequiredViewAsType(source, R.id.ll_auth_group, "field 'mLlAuthGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthSettingActivity target = this.target;
        // The target is cleared first, so a repeated unbind reaches this check and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.tvName = null;
        target.mLlAuthGroup = null;
    }
}
