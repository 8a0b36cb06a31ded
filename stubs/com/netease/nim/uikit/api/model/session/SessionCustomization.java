// Stand-in for the NetEase IM UI kit: how a session screen is dressed: its input actions, the
// sticker button, background and toolbar buttons.
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public boolean withSticker;
    public String backgroundUri;
    public int backgroundColor;
    public ArrayList<OptionsButton> buttons;

    public abstract static class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
