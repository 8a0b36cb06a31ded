// Stand-in for the NetEase IM SDK (no network, in memory): the user's black list (messages from a
// blacklisted account are not delivered) and the friend accounts.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public interface FriendService {
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);

    List<String> getBlackList();

    boolean isMyFriend(String account);

    List<String> getFriendAccounts();
}
