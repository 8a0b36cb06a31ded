/*
 * Connects HallTeamMessageActivity's ivSetting field to the iv_setting view under the given root,
 * failing if that view is missing or is not an ImageView, and clears the field again on unbind.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class HallTeamMessageActivity_ViewBinding implements Unbinder {
    private HallTeamMessageActivity target;

    @UiThread
    public HallTeamMessageActivity_ViewBinding(HallTeamMessageActivity target, View source) {
        this.target = target;

        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HallTeamMessageActivity target = this.target;
        // Unbinding is allowed once; after target is cleared, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSetting = null;
    }
}
