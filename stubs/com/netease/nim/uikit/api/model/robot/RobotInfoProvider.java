// Stand-in for the NetEase IM UI kit: the IM's robot accounts (there are none here).
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class RobotInfoProvider {
    public UserInfo getRobotByAccount(String account) {
        return null;
    }
}
