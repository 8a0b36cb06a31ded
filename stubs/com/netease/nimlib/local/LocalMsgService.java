// Stand-in for the NetEase IM SDK (no network, in memory): P2P and team messages kept per session
// (a P2P message sent reaches its receiver through NimServer.deliver, a team message each member through
// NimServer.toTeam) and the recent contacts with their unread counts, each account's apart (the
// store of the account signed in on the device).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class LocalMsgService implements MsgService, MsgServiceObserve {
    private static final int RES_UNLOGIN = 1000;
    private static final int RES_TEAM_NOT_EXIST = 803;
    private static final int RES_TEAM_NO_ACCESS = 802;

    private final NimServer server;
    /** Each account's store, by account. */
    private final Map<String, Store> stores = new HashMap<>();
    private String chattingAccount;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private IMMessageFilter filter;

    private final ObserverList<List<IMMessage>> received = new ObserverList<>();
    private final ObserverList<IMMessage> statuses = new ObserverList<>();
    private final ObserverList<List<RecentContact>> recentChanges = new ObserverList<>();
    private final ObserverList<RecentContact> recentDeletes = new ObserverList<>();
    private final ObserverList<List<MessageReceipt>> receipts = new ObserverList<>();
    final ObserverList<CustomNotification> customNotifications = new ObserverList<>();
    final ObserverList<BroadcastMessage> broadcasts = new ObserverList<>();

    LocalMsgService(NimServer server) {
        this.server = server;
    }

    /** What the IM keeps for one account: its sessions' messages and its recent contacts. */
    private static final class Store {
        final Map<String, List<IMMessage>> sessions = new HashMap<>();
        final Map<String, LocalRecentContact> recents = new LinkedHashMap<>();
    }

    /** The store of the account signed in on this device. */
    private Store mine() {
        return stores.computeIfAbsent(String.valueOf(server.currentAccount()), k -> new Store());
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type.getValue() + "|" + sessionId;
    }

    private List<IMMessage> session(String sessionId, SessionTypeEnum type) {
        return mine().sessions.computeIfAbsent(key(sessionId, type), k -> new ArrayList<>());
    }

    private boolean isChatting(IMMessage message) {
        if (MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)) {
            return true;
        }
        return chattingAccount != null && chattingAccount.equals(message.getSessionId())
                && chattingType == message.getSessionType();
    }

    /** Keeps a message in its session (once) and makes it the last message of its recent contact. */
    private LocalRecentContact store(IMMessage message, boolean countUnread) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        boolean kept = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(message)) {
                list.set(i, message);
                kept = true;
            }
        }
        if (!kept) {
            list.add(message);
        }
        String key = key(message.getSessionId(), message.getSessionType());
        LocalRecentContact recent = mine().recents.remove(key);
        if (recent == null) {
            recent = new LocalRecentContact(message.getSessionId(), message.getSessionType());
        }
        mine().recents.put(key, recent);
        if (recent.getLast() == null || recent.getLast().getTime() <= message.getTime()) {
            recent.setLast(message);
        }
        boolean unreadEnabled = message.getConfig() == null || message.getConfig().enableUnreadCount;
        if (countUnread && !kept && unreadEnabled && !isChatting(message)) {
            recent.setUnreadCount(recent.getUnreadCount() + 1);
        }
        return recent;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        int code;
        synchronized (this) {
            message.setDirect(MsgDirectionEnum.Out);
            if (!server.isLogined()) {
                code = RES_UNLOGIN;
            } else if (message.getSessionType() == SessionTypeEnum.Team && server.team.find(message.getSessionId()) == null) {
                code = RES_TEAM_NOT_EXIST;
            } else if (message.getSessionType() == SessionTypeEnum.Team
                    && !NimServer.teamMember(server.team.find(message.getSessionId()), server.currentAccount())) {
                code = RES_TEAM_NO_ACCESS;
            } else {
                code = LocalFuture.OK;
            }
            message.setStatus(code == LocalFuture.OK ? MsgStatusEnum.success : MsgStatusEnum.fail);
            if (code == LocalFuture.OK) {
                message.setFromAccount(server.currentAccount());
                recentChanges.notify(NimServer.listOf(store(message, false)));
            }
        }
        statuses.notify(message);
        if (code == LocalFuture.OK && message.getSessionType() == SessionTypeEnum.Team) {
            server.toTeam(message);
        } else if (code == LocalFuture.OK && message.getSessionType() == SessionTypeEnum.P2P
                && message instanceof LocalMessage && !message.getSessionId().equals(message.getFromAccount())) {
            server.deliver(message.getSessionId(), ((LocalMessage) message).forReceiver());
        }
        return code == LocalFuture.OK ? LocalFuture.success(null) : LocalFuture.failed(code);
    }

    synchronized void receive(IMMessage message) {
        if (server.user.blocked(message.getFromAccount())) {
            return;
        }
        if (filter == null || !filter.shouldIgnore(message)) {
            recentChanges.notify(NimServer.listOf(store(message, true)));
        }
        received.notify(NimServer.listOf(message));
    }

    /** A message of this user's that the server sent: kept and handed on like a received one, with no unread. */
    synchronized void sync(IMMessage message) {
        recentChanges.notify(NimServer.listOf(store(message, false)));
        received.notify(NimServer.listOf(message));
    }

    /** The session itself changed (a team's rename): the observers are told its recent contact again, if it has one. */
    void changed(String sessionId, SessionTypeEnum type) {
        LocalRecentContact recent;
        synchronized (this) {
            recent = mine().recents.get(key(sessionId, type));
        }
        if (recent != null) {
            recentChanges.notify(NimServer.listOf(recent));
        }
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        synchronized (this) {
            if (message.getStatus() == MsgStatusEnum.sending) {
                message.setStatus(MsgStatusEnum.success);
            }
            boolean incoming = !Objects.equals(message.getFromAccount(), server.currentAccount());
            recentChanges.notify(NimServer.listOf(store(message, incoming)));
        }
        if (notify) {
            received.notify(NimServer.listOf(message));
        }
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        if (message instanceof LocalMessage) {
            ((LocalMessage) message).setTime(time);
        }
        return saveMessageToLocal(message, notify);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        List<IMMessage> list = mine().sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTheSame(message)) {
                    list.set(i, message);
                }
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        updateIMMessage(message);
        statuses.notify(message);
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        mine().sessions.remove(key(account, sessionType));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        if (uuids == null) {
            return found;
        }
        for (List<IMMessage> list : mine().sessions.values()) {
            for (IMMessage message : list) {
                if (uuids.contains(message.getUuid())) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    /**
     * The messages before (QUERY_OLD) or after (QUERY_NEW) the anchor's time, at most limit of them,
     * the nearest to the anchor; an anchor with time 0 reads back from the newest.
     */
    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                            int limit, boolean asc) {
        List<IMMessage> all = new ArrayList<>(session(anchor.getSessionId(), anchor.getSessionType()));
        Collections.sort(all, Comparator.comparingLong(IMMessage::getTime));
        List<IMMessage> picked = new ArrayList<>();
        long time = anchor.getTime();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                IMMessage message = all.get(i);
                if (!message.isTheSame(anchor) && (time == 0 || message.getTime() <= time)) {
                    picked.add(message);
                }
            }
            Collections.reverse(picked);
        } else {
            for (int i = 0; i < all.size() && picked.size() < limit; i++) {
                IMMessage message = all.get(i);
                if (!message.isTheSame(anchor) && message.getTime() >= time) {
                    picked.add(message);
                }
            }
        }
        if (!asc) {
            Collections.reverse(picked);
        }
        return LocalFuture.later(picked);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LocalFuture.success(queryRecentContactsBlock());
    }

    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(mine().recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return mine().recents.get(key(contactId, sessionType));
    }

    @Override
    public void updateRecent(RecentContact recent) {
        LocalRecentContact kept;
        synchronized (this) {
            kept = mine().recents.get(key(recent.getContactId(), recent.getSessionType()));
            if (kept != null && kept != recent) {
                kept.setTag(recent.getTag());
                kept.setExtension(recent.getExtension());
            }
        }
        if (kept != null) {
            recentChanges.notify(NimServer.listOf(kept));
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        LocalRecentContact recent;
        synchronized (this) {
            recent = mine().recents.get(key(account, sessionType));
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            recent.setUnreadCount(0);
        }
        recentChanges.notify(NimServer.listOf(recent));
    }

    @Override
    public void clearAllUnreadCount() {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            for (LocalRecentContact recent : mine().recents.values()) {
                if (recent.getUnreadCount() > 0) {
                    recent.setUnreadCount(0);
                    changed.add(recent);
                }
            }
        }
        if (!changed.isEmpty()) {
            recentChanges.notify(changed);
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (LocalRecentContact recent : mine().recents.values()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
            chattingType = sessionType;
        }
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        server.parser = parser;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        received.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statuses.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentChanges.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeletes.register(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        receipts.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotifications.register(observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        broadcasts.register(observer, register);
    }

    synchronized void reset() {
        stores.clear();
        chattingAccount = null;
        chattingType = SessionTypeEnum.None;
        filter = null;
    }
}
