// Stand-in for the NetEase IM SDK (no network, in memory): an IM user as the IM server keeps it.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public final class LocalUser implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final GenderEnum gender;

    public LocalUser(String account, String name, String avatar, GenderEnum gender) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender == null ? GenderEnum.UNKNOWN : gender;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return gender;
    }

}
