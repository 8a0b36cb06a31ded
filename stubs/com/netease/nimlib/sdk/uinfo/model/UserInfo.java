// Stand-in for the NetEase IM SDK (no network, in memory): the part of a user's data every
// provider hands out.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
