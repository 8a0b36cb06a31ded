/*
 * Adds fields that sit beside code, message and data in the same response. isSuccess still looks
 * only at code and ignores these fields. Only getters exist, so absent numbers read as 0 and an
 * absent reason reads as null.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

/**
 * 登录结果：成功时 data 为账号；封禁时带原因与解封时间，注销时带号码与注销时间
 */
public class LoginResult extends ServiceResult<AccountInfo> {

    private String reason;
    private long date;
    private long erbanNo;
    private long cancelDate;
    private int superCodeVerify;

    public String getReason() {
        return reason;
    }

    public long getDate() {
        return date;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public long getCancelDate() {
        return cancelDate;
    }

    public int getSuperCodeVerify() {
        return superCodeVerify;
    }
}
