package com.dratavan.erban.module_hall.hall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;

/**
 * One right of a hall manager as a row with a switch: status 1 is granted, 0 not; the code is
 * handed in when the switch is on.
 */
public class AuthSettingAdapter {

    private final AuthInfo authInfo;
    private final View view;
    private int status;

    public AuthSettingAdapter(Context context, ViewGroup parent, AuthInfo authInfo) {
        this.authInfo = authInfo;
        this.status = authInfo.getStatus();
        view = LayoutInflater.from(context).inflate(R.layout.item_auth_setting, parent, false);
        ((TextView) view.findViewById(R.id.tv_auth_name)).setText(authInfo.getName());
        TutuSwitchView switchView = view.findViewById(R.id.isv_check);
        switchView.setOn(status == 1, false, false);
        switchView.setOnSwitchStateChangeListener(on -> status = on ? 1 : 0);
    }

    public View getView() {
        return view;
    }

    public String getCode() {
        return authInfo.getCode();
    }

    public int getStatus() {
        return status;
    }

    /** The code when the right is switched on, else null. */
    public String getSelectedCode() {
        return status == 1 ? authInfo.getCode() : null;
    }
}
