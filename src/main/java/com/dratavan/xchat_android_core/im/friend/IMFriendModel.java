/*
 * Answers friend questions by asking the NIM SDK's FriendService on each call, keeping no friend
 * list itself. It also records, per account in shared preferences, that the chat's tip was closed.
 */
package com.dratavan.xchat_android_core.im.friend;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

/**
 * The user's IM friends (as the IM service keeps them), and the private chats whose "not your
 * friend" tip the user closed.
 */
public class IMFriendModel extends BaseModel {

    private static final String KEY_CLOSE_TIPS = "im_friend_close_tips_";

    /**
     * volatile lets the double-checked locking in get() publish a fully built instance, so
     * concurrent first calls create only one.
     */
    private static volatile IMFriendModel instance;

    public static IMFriendModel get() {
        if (instance == null) {
            synchronized (IMFriendModel.class) {
                if (instance == null) {
                    instance = new IMFriendModel();
                }
            }
        }
        return instance;
    }

    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public List<String> getMyFriendsAccounts() {
        return NIMClient.getService(FriendService.class).getFriendAccounts();
    }

    public void addCloseTipsAccount(String account) {
        // Stores one boolean key per account, made of the prefix plus the account text. Nothing
        // here removes it.
        SharedPreferenceUtils.put(KEY_CLOSE_TIPS + account, true);
    }

    public boolean hasCloseTips(String account) {
        // Accounts never stored default to false.
        return (boolean) SharedPreferenceUtils.get(KEY_CLOSE_TIPS + account, false);
    }
}
