package com.dratavan.erban.ui.im.avtivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

/**
 * Answers whether an IM account is on the current user's black list (the IM friend service keeps it).
 */
public class BlacklistHelper {

    private static final BlacklistHelper INSTANCE = new BlacklistHelper();

    private BlacklistHelper() {
    }

    public static BlacklistHelper get() {
        return INSTANCE;
    }

    public boolean isInBlacklist(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }
}
