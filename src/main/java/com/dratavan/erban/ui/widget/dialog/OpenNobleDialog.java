package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

/**
 * Tells a user that an action (sending a noble gift or face) needs a noble level they don't
 * have, and offers the page where noble ranks are opened.
 */
public class OpenNobleDialog extends CommonTipDialog {

    public OpenNobleDialog(Context context, int userNobleLevel, int requiredLevel, String action) {
        super(context);
        StringBuilder message = new StringBuilder();
        if (requiredLevel > 0) {
            message.append("需要开通").append(requiredLevel).append("级贵族");
        } else {
            message.append("需要开通贵族");
        }
        if (!TextUtils.isEmpty(action)) {
            message.append("才能").append(action);
        }
        if (userNobleLevel > 0) {
            message.append("\n你当前是").append(userNobleLevel).append("级贵族");
        }
        setMessage(message);
        setListener(() -> CommonWebViewActivity.start(context, UriProvider.getNobleIntroducePage()));
    }
}
