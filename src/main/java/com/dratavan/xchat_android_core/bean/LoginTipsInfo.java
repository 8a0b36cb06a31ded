/*
 * Read-only bean holding a tips string and three flags. A flag missing from the response stays
 * false and reads as not shown.
 */
package com.dratavan.xchat_android_core.bean;

/**
 * 登录页的提示与可用的登录方式
 */
public class LoginTipsInfo {

    private String tips;
    private boolean showWechat;
    private boolean showQq;
    private boolean showOneClick;

    public String getTips() {
        return tips;
    }

    public boolean isShowWechat() {
        return showWechat;
    }

    public boolean isShowQq() {
        return showQq;
    }

    public boolean isShowOneClick() {
        return showOneClick;
    }
}
