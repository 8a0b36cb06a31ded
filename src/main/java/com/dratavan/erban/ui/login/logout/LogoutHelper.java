/*
 * Logs out through the auth model without waiting for the result, and sets the first-QQ-login flag
 * back to true.
 */
package com.dratavan.erban.ui.login.logout;

import com.dratavan.xchat_android_core.PreferencesUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;

public class LogoutHelper {

    /**
     * 退出登录，并重置QQ首次登录标记
     */
    public static void logout2() {
        AuthModel.get().logout().subscribe();
        PreferencesUtils.setFristQQ(true);
    }
}
