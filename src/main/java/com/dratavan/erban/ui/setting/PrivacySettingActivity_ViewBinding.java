/*
 * ButterKnife binder for the privacy screen. The constructor looks up the three required switch
 * views and assigns them to the activity. unbind sets all three fields and the target to null, so
 * a later access to the switches meets null, and a second unbind throws IllegalStateException.
 */
package com.dratavan.erban.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.TutuSwitchView;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
    private PrivacySettingActivity target;

    @UiThread
    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not a
        // TutuSwitchView, so all three switches must exist.
        target.switchLocation = Utils.findRequiredViewAsType(source, R.id.switch_location, "field 'switchLocation'", TutuSwitchView.class);
        target.switchAge = Utils.findRequiredViewAsType(source, R.id.switch_age, "field 'switchAge'", TutuSwitchView.class);
        target.switchMatchChat = Utils.findRequiredViewAsType(source, R.id.switch_match_chat, "field 'switchMatchChat'",TutuSwitchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // The target is set to null below, so this makes a second unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchLocation = null;
        target.switchAge = null;
        target.switchMatchChat = null;
    }
}
