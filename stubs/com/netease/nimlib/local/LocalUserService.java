// Stand-in for the NetEase IM SDK (no network, in memory): the IM's user data, who is friends with
// whom, and each account's black list.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LocalUserService implements UserService, FriendService, FriendServiceObserve {
    private final NimServer server;
    private final Map<String, LocalUser> users = new HashMap<>();
    /** each account to the accounts it black-listed. */
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    /** each account to its friends (friendship goes both ways). */
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final ObserverList<BlackListChangedNotify> blackListChanges = new ObserverList<>();

    LocalUserService(NimServer server) {
        this.server = server;
    }

    synchronized void put(LocalUser user) {
        users.put(user.getAccount(), user);
    }

    synchronized void befriend(String a, String b, boolean friends) {
        if (friends) {
            friendsOf(a).add(b);
            friendsOf(b).add(a);
        } else {
            friendsOf(a).remove(b);
            friendsOf(b).remove(a);
        }
    }

    private Set<String> friendsOf(String account) {
        return friends.computeIfAbsent(account, k -> new LinkedHashSet<>());
    }

    /** The black list of the account signed in on this device. */
    private Set<String> blackList() {
        return blackLists.computeIfAbsent(String.valueOf(server.currentAccount()), k -> new LinkedHashSet<>());
    }

    synchronized boolean blocked(String account) {
        return account != null && blackList().contains(account);
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** The users the IM knows among the accounts. */
    @Override
    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        if (accounts != null) {
            for (String account : accounts) {
                LocalUser user = users.get(account);
                if (user != null) {
                    found.add(user);
                }
            }
        }
        return found;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        // Unlike the SDK, which asks the IM server, this answers only from the users already put
        // in memory. Accounts it doesn't hold are left out, so the list can be shorter than the
        // request or empty.
        return LocalFuture.success(getUserInfoList(accounts));
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        if (!server.isLogined()) {
            return LocalFuture.failed(1000);
        }
        // The black list changes here with no trip to a server, and the observers hear of it
        // inside this call, while the lock is still held. Adding an account that is already listed
        // tells the observers nothing.
        if (blackList().add(account)) {
            blackListChanges.notify(new BlackListChangedNotify(NimServer.listOf(account), Collections.emptyList()));
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        if (!server.isLogined()) {
            return LocalFuture.failed(1000);
        }
        // Removing an account that isn't listed still succeeds but tells the observers nothing.
        if (blackList().remove(account)) {
            blackListChanges.notify(new BlackListChangedNotify(Collections.emptyList(), NimServer.listOf(account)));
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return blackList().contains(account);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return new ArrayList<>(blackList());
    }

    @Override
    public synchronized boolean isMyFriend(String account) {
        return friendsOf(server.currentAccount()).contains(account);
    }

    @Override
    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(friendsOf(server.currentAccount()));
    }

    @Override
    public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
        blackListChanges.register(observer, register);
    }

    synchronized void reset() {
        users.clear();
        blackLists.clear();
        friends.clear();
    }
}
