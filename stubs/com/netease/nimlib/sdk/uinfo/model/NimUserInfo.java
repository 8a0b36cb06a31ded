// Stand-in for the NetEase IM SDK (no network, in memory): an IM user's data kept by the IM.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

public interface NimUserInfo extends UserInfo {
    GenderEnum getGenderEnum();

}
