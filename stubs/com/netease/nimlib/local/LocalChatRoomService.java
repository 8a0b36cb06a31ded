// Stand-in for the NetEase IM SDK (no network, in memory): chat rooms with their members and
// roles, their message history and their key-value queue. What changes in a room reaches the
// members in it as a notification message, as the IM server sends it.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalChatRoomService implements ChatRoomService, ChatRoomServiceObserver {
    private static final int RES_UNLOGIN = 1000;
    private static final int RES_FORBIDDEN = 403;
    private static final int RES_NOT_EXIST = 404;
    private static final int RES_NOT_IN_ROOM = 13002;
    private static final int RES_BLACKLISTED = 13003;
    private static final int RES_MUTED = 13004;

    private static final class Room {
        final ChatRoomInfo info = new ChatRoomInfo();
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();
        final Map<String, String> transientOwners = new HashMap<>();
        final List<ChatRoomMessage> history = new ArrayList<>();

        Room(String roomId) {
            info.setRoomId(roomId);
        }

        ChatRoomMember online(String account) {
            ChatRoomMember member = account == null ? null : members.get(account);
            return member != null && member.isOnline() ? member : null;
        }
    }

    private final NimServer server;
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();

    private final ObserverList<List<ChatRoomMessage>> received = new ObserverList<>();
    private final ObserverList<ChatRoomMessage> statuses = new ObserverList<>();
    private final ObserverList<ChatRoomKickOutEvent> kickOuts = new ObserverList<>();
    private final ObserverList<ChatRoomStatusChangeData> onlineStatus = new ObserverList<>();

    LocalChatRoomService(NimServer server) {
        this.server = server;
    }

    private Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        return room;
    }

    private static boolean fixed(ChatRoomMember member) {
        return member.getMemberType() == MemberType.CREATOR || member.getMemberType() == MemberType.ADMIN
                || member.getMemberType() == MemberType.NORMAL || member.isInBlackList();
    }

    private static boolean manager(ChatRoomMember member) {
        return member != null && (member.getMemberType() == MemberType.CREATOR || member.getMemberType() == MemberType.ADMIN);
    }

    private LocalMessage message(Room room, ChatRoomMember sender, MsgTypeEnum type, MsgAttachment attachment) {
        LocalMessage message = new LocalMessage(room.info.getRoomId(), SessionTypeEnum.ChatRoom, type);
        if (sender != null) {
            message.setFromAccount(sender.getAccount());
            message.setFromNick(sender.getNick());
            message.setChatRoomMessageExtension(new ChatRoomMessageExtension(sender.getNick(), sender.getAvatar(),
                    sender.getExtension()));
        }
        message.setAttachment(attachment);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        return message;
    }

    /** Tells the members in the room (this user, when in it) what changed. */
    private void notifyRoom(Room room, ChatRoomMember operator, MsgAttachment attachment) {
        if (room.online(server.currentAccount()) != null) {
            received.notify(NimServer.listOf(message(room, operator, MsgTypeEnum.notification, attachment)));
        }
    }

    private ChatRoomNotificationAttachment notice(NotificationType type, ChatRoomMember operator, ChatRoomMember target,
                                                  Map<String, Object> extension) {
        return new ChatRoomNotificationAttachment(type, operator == null ? null : operator.getAccount(),
                operator == null ? null : operator.getNick(),
                NimServer.listOf(target.getAccount()), NimServer.listOf(target.getNick()), extension);
    }

    /** A member leaves: the queue items they held for the time they were in the room go with them. */
    private void leave(Room room, ChatRoomMember member) {
        member.setOnline(false);
        if (!fixed(member)) {
            room.members.remove(member.getAccount());
        }
        Map<String, String> cleared = new LinkedHashMap<>();
        for (Map.Entry<String, String> owner : new ArrayList<>(room.transientOwners.entrySet())) {
            if (owner.getValue().equals(member.getAccount())) {
                room.transientOwners.remove(owner.getKey());
                cleared.put(owner.getKey(), room.queue.remove(owner.getKey()));
            }
        }
        if (!cleared.isEmpty()) {
            notifyRoom(room, member, new ChatRoomPartClearAttachment(member.getAccount(), member.getNick(), cleared, null));
        }
    }

    /**
     * retryCount is never read in this stub: entering succeeds or fails at once, in memory,
     * whereas the SDK's enterChatRoomEx tries a failed entry again up to that many times.
     */
    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String account = server.currentAccount();
        Room room;
        ChatRoomMember member;
        synchronized (this) {
            int code = !server.isLogined() ? RES_UNLOGIN : LocalFuture.OK;
            Room existing = rooms.get(data.getRoomId());
            if (code == LocalFuture.OK && existing != null && !existing.info.isValid()) {
                code = RES_NOT_EXIST;
            }
            ChatRoomMember known = existing == null ? null : existing.members.get(account);
            if (code == LocalFuture.OK && known != null && known.isInBlackList()) {
                code = RES_BLACKLISTED;
            }
            if (code != LocalFuture.OK) {
                enterErrors.put(data.getRoomId(), code);
                return LocalFuture.failed(code);
            }
            enterErrors.remove(data.getRoomId());
            room = room(data.getRoomId());
            if (room.info.getCreator() == null) {
                room.info.setCreator(account);
            }
            member = enter(room, account, data.getNick(), data.getAvatar(), data.getExtension());
        }
        onlineStatus.notify(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
        notifyRoom(room, member, notice(NotificationType.ChatRoomMemberIn, member, member, data.getNotifyExtension()));
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId(), info(room), member, LocalFuture.OK));
    }

    private ChatRoomMember enter(Room room, String account, String nick, String avatar, Map<String, Object> extension) {
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(room.info.getRoomId());
            member.setAccount(account);
            member.setMemberType(account.equals(room.info.getCreator()) ? MemberType.CREATOR : MemberType.GUEST);
            room.members.put(account, member);
        }
        // no nick or avatar given on entering: the room shows the user's own (IM profile)
        NimUserInfo user = server.user.getUserInfo(account);
        member.setNick(isEmpty(nick) && user != null ? user.getName() : nick);
        member.setAvatar(isEmpty(avatar) && user != null ? user.getAvatar() : avatar);
        member.setExtension(extension);
        member.setOnline(true);
        member.setEnterTime(System.currentTimeMillis());
        member.setUpdateTime(member.getEnterTime());
        return member;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    void memberEnters(String roomId, String account, String nick, String avatar, Map<String, Object> extension) {
        Room room;
        ChatRoomMember member;
        synchronized (this) {
            room = room(roomId);
            if (room.info.getCreator() == null) {
                room.info.setCreator(account);
            }
            member = enter(room, account, nick, avatar, extension);
        }
        notifyRoom(room, member, notice(NotificationType.ChatRoomMemberIn, member, member, null));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        ChatRoomMember me = room == null ? null : room.online(server.currentAccount());
        if (me != null) {
            leave(room, me);
        }
    }

    /** Logging out of the IM leaves every room. */
    synchronized void exitAll() {
        for (String roomId : new ArrayList<>(rooms.keySet())) {
            exitChatRoom(roomId);
        }
    }

    @Override
    public synchronized int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /**
     * resend is ignored in this stub, unlike the SDK, where it marks a message being sent again
     * after a failed send. Here, a message already in the history is simply not added twice, and a
     * failed message sent again is treated like any other send.
     */
    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        int code;
        synchronized (this) {
            Room room = rooms.get(message.getSessionId());
            ChatRoomMember me = room == null ? null : room.online(server.currentAccount());
            if (me == null) {
                code = RES_NOT_IN_ROOM;
            } else if (me.isMuted() || (room.info.isMute() && !manager(me))) {
                code = RES_MUTED;
            } else {
                code = LocalFuture.OK;
                message.setFromAccount(me.getAccount());
                if (message instanceof LocalMessage) {
                    ((LocalMessage) message).setFromNick(me.getNick());
                    ((LocalMessage) message).setChatRoomMessageExtension(
                            new ChatRoomMessageExtension(me.getNick(), me.getAvatar(), me.getExtension()));
                }
                if (!room.history.contains(message)) {
                    room.history.add(message);
                }
            }
            message.setDirect(MsgDirectionEnum.Out);
            message.setStatus(code == LocalFuture.OK ? MsgStatusEnum.success : MsgStatusEnum.fail);
        }
        statuses.notify(message);
        return code == LocalFuture.OK ? LocalFuture.success(null) : LocalFuture.failed(code);
    }

    void receive(ChatRoomMessage message) {
        Room room;
        synchronized (this) {
            room = rooms.get(message.getSessionId());
            if (room == null) {
                return;
            }
            ChatRoomMember sender = room.members.get(message.getFromAccount());
            if (sender != null && message instanceof LocalMessage) {
                ((LocalMessage) message).setFromNick(sender.getNick());
                ((LocalMessage) message).setChatRoomMessageExtension(
                        new ChatRoomMessageExtension(sender.getNick(), sender.getAvatar(), sender.getExtension()));
            }
            room.history.add(message);
        }
        if (room.online(server.currentAccount()) != null) {
            received.notify(NimServer.listOf(message));
        }
    }

    /**
     * The room's messages of the given types before (QUERY_OLD, newest first) or after (QUERY_NEW,
     * oldest first) startTime; startTime 0 reads back from now.
     */
    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit,
                                                                                        QueryDirectionEnum direction,
                                                                                        MsgTypeEnum[] types) {
        Room room = rooms.get(roomId);
        List<ChatRoomMessage> picked = new ArrayList<>();
        if (room == null) {
            return LocalFuture.success(picked);
        }
        List<MsgTypeEnum> wanted = types == null ? null : Arrays.asList(types);
        List<ChatRoomMessage> all = new ArrayList<>(room.history);
        Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (direction == QueryDirectionEnum.QUERY_NEW) {
            for (ChatRoomMessage message : all) {
                if (picked.size() < limit && message.getTime() > startTime
                        && (wanted == null || wanted.contains(message.getMsgType()))) {
                    picked.add(message);
                }
            }
        } else {
            long before = startTime == 0 ? Long.MAX_VALUE : startTime;
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                ChatRoomMessage message = all.get(i);
                if (message.getTime() < before && (wanted == null || wanted.contains(message.getMsgType()))) {
                    picked.add(message);
                }
            }
        }
        return LocalFuture.later(picked);
    }

    private ChatRoomInfo info(Room room) {
        int online = 0;
        for (ChatRoomMember member : room.members.values()) {
            if (member.isOnline()) {
                online++;
            }
        }
        room.info.setOnlineUserCount(online);
        return room.info;
    }

    @Override
    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? LocalFuture.failed(RES_NOT_EXIST) : LocalFuture.success(info(room));
    }

    /**
     * NORMAL lists the fixed members (creator, admins, normal and limited members, online or not),
     * ONLINE_NORMAL the fixed members who are online, GUEST the online members without a role; each
     * newest first, older than time (0: from the newest), at most limit of them.
     */
    @Override
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                               int limit) {
        Room room = rooms.get(roomId);
        List<ChatRoomMember> picked = new ArrayList<>();
        if (room == null) {
            return LocalFuture.failed(RES_NOT_EXIST);
        }
        List<ChatRoomMember> all = new ArrayList<>(room.members.values());
        Collections.sort(all, (a, b) -> Long.compare(b.getUpdateTime(), a.getUpdateTime()));
        for (ChatRoomMember member : all) {
            boolean wanted = type == MemberQueryType.NORMAL ? fixed(member)
                    : type == MemberQueryType.ONLINE_NORMAL ? fixed(member) && member.isOnline()
                    : !fixed(member) && member.isOnline();
            if (wanted && (time == 0 || member.getUpdateTime() < time) && picked.size() < limit) {
                picked.add(member);
            }
        }
        return LocalFuture.success(picked);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failed(RES_NOT_EXIST);
        }
        List<ChatRoomMember> found = new ArrayList<>();
        for (String account : accounts) {
            ChatRoomMember member = room.members.get(account);
            if (member != null) {
                found.add(member);
            }
        }
        return LocalFuture.success(found);
    }

    /** Creator and admins may put a member out; nobody the creator, and an admin no other admin. */
    @Override
    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        Room room;
        ChatRoomMember target;
        ChatRoomMember operator;
        synchronized (this) {
            room = rooms.get(roomId);
            operator = room == null ? null : room.online(server.currentAccount());
            target = room == null ? null : room.online(account);
            if (operator == null || target == null) {
                return LocalFuture.failed(RES_NOT_EXIST);
            }
            if (!manager(operator) || target.getMemberType() == MemberType.CREATOR
                    || (operator.getMemberType() == MemberType.ADMIN && target.getMemberType() == MemberType.ADMIN)) {
                return LocalFuture.failed(RES_FORBIDDEN);
            }
            notifyRoom(room, operator, notice(NotificationType.ChatRoomMemberKicked, operator, target, notifyExtension));
            leave(room, target);
        }
        return LocalFuture.success(null);
    }

    /** Only the creator names or removes admins. */
    @Override
    public InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
        synchronized (this) {
            Room room = rooms.get(option.getRoomId());
            ChatRoomMember operator = room == null ? null : room.online(server.currentAccount());
            if (operator == null) {
                return LocalFuture.failed(RES_NOT_EXIST);
            }
            if (operator.getMemberType() != MemberType.CREATOR || option.getAccount().equals(operator.getAccount())) {
                return LocalFuture.failed(RES_FORBIDDEN);
            }
            ChatRoomMember target = fixedEntry(room, option.getAccount());
            target.setMemberType(isAdd ? MemberType.ADMIN : MemberType.NORMAL);
            target.setUpdateTime(System.currentTimeMillis());
            notifyRoom(room, operator, notice(isAdd ? NotificationType.ChatRoomManagerAdd : NotificationType.ChatRoomManagerRemove,
                    operator, target, option.getNotifyExtension()));
            return LocalFuture.success(target);
        }
    }

    /** The creator, on its own client, names an account a manager (see {@link #markChatRoomManager}). */
    void markManager(String roomId, String account) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return;
            }
            ChatRoomMember target = fixedEntry(room, account);
            target.setMemberType(MemberType.ADMIN);
            target.setUpdateTime(System.currentTimeMillis());
            notifyRoom(room, room.members.get(room.info.getCreator()),
                    notice(NotificationType.ChatRoomManagerAdd, room.members.get(room.info.getCreator()), target, null));
        }
    }

    /** The app's server takes an account off the black list (see {@link #markChatRoomBlackList}). */
    synchronized void unblackList(String roomId, String account) {
        Room room = rooms.get(roomId);
        ChatRoomMember target = room == null ? null : room.members.get(account);
        if (target == null || !target.isInBlackList()) {
            return;
        }
        target.setInBlackList(false);
        target.setMemberType(MemberType.GUEST);
        target.setUpdateTime(System.currentTimeMillis());
        notifyRoom(room, null, notice(NotificationType.ChatRoomMemberBlackRemove, null, target, null));
        if (!target.isOnline()) {
            room.members.remove(account);
        }
    }

    private ChatRoomMember fixedEntry(Room room, String account) {
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(room.info.getRoomId());
            member.setAccount(account);
            room.members.put(account, member);
        }
        return member;
    }

    /** Creator and admins black-list a member (who is put out and can't come back) or take them off it. */
    @Override
    public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
        ChatRoomMember target;
        Room room;
        boolean wasOnline;
        synchronized (this) {
            room = rooms.get(option.getRoomId());
            ChatRoomMember operator = room == null ? null : room.online(server.currentAccount());
            if (operator == null) {
                return LocalFuture.failed(RES_NOT_EXIST);
            }
            target = fixedEntry(room, option.getAccount());
            if (!manager(operator) || target.getMemberType() == MemberType.CREATOR
                    || option.getAccount().equals(operator.getAccount())) {
                return LocalFuture.failed(RES_FORBIDDEN);
            }
            target.setInBlackList(isAdd);
            target.setMemberType(isAdd ? MemberType.LIMITED : MemberType.GUEST);
            target.setUpdateTime(System.currentTimeMillis());
            notifyRoom(room, operator, notice(isAdd ? NotificationType.ChatRoomMemberBlackAdd : NotificationType.ChatRoomMemberBlackRemove,
                    operator, target, option.getNotifyExtension()));
            wasOnline = target.isOnline();
            if (isAdd && wasOnline) {
                leave(room, target);
            } else if (!isAdd && !target.isOnline()) {
                room.members.remove(target.getAccount());
            }
        }
        return LocalFuture.success(target);
    }

    @Override
    public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean needNotify,
                                                   Map<String, Object> notifyExtension) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember me = room == null ? null : room.online(server.currentAccount());
            if (me == null) {
                return LocalFuture.failed(RES_NOT_IN_ROOM);
            }
            if (update.getNick() != null) {
                me.setNick(update.getNick());
            }
            if (update.getAvatar() != null) {
                me.setAvatar(update.getAvatar());
            }
            if (update.getExtension() != null) {
                me.setExtension(update.getExtension());
            }
            if (needNotify) {
                notifyRoom(room, me, notice(NotificationType.ChatRoomMyRoomRoleUpdated, me, me, notifyExtension));
            }
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return LocalFuture.failed(RES_NOT_EXIST);
        }
        List<Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, String> item : room.queue.entrySet()) {
            entries.add(new Entry<>(item.getKey(), item.getValue()));
        }
        return LocalFuture.success(entries);
    }

    @Override
    public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
        return updateQueueEx(roomId, key, value, false);
    }

    /** Puts an item in the queue; a transient item goes away when the member who put it leaves. */
    @Override
    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember me = room == null ? null : room.online(server.currentAccount());
            if (me == null) {
                return LocalFuture.failed(RES_NOT_IN_ROOM);
            }
            room.queue.put(key, value);
            if (isTransient) {
                room.transientOwners.put(key, me.getAccount());
            } else {
                room.transientOwners.remove(key);
            }
            notifyRoom(room, me, new ChatRoomQueueChangeAttachment(me.getAccount(), me.getNick(), ChatRoomQueueChangeType.OFFER,
                    key, value, null));
        }
        return LocalFuture.success(null);
    }

    /** Takes an item (the first one when no key is given) out of the queue. */
    @Override
    public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember me = room == null ? null : room.online(server.currentAccount());
            if (me == null) {
                return LocalFuture.failed(RES_NOT_IN_ROOM);
            }
            String polled = key == null || key.isEmpty()
                    ? (room.queue.isEmpty() ? null : room.queue.keySet().iterator().next()) : key;
            if (polled == null || !room.queue.containsKey(polled)) {
                return LocalFuture.failed(RES_NOT_EXIST);
            }
            String value = room.queue.remove(polled);
            room.transientOwners.remove(polled);
            notifyRoom(room, me, new ChatRoomQueueChangeAttachment(me.getAccount(), me.getNick(), ChatRoomQueueChangeType.POLL,
                    polled, value, null));
            return LocalFuture.success(new Entry<>(polled, value));
        }
    }

    /** A manager on another client put a member out (kicked, or black-listed when blacklist is set). */
    void putOut(String roomId, String account, boolean blacklist, Map<String, Object> extension) {
        boolean me;
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember target = room == null ? null : room.online(account);
            if (target == null) {
                return;
            }
            me = account.equals(server.currentAccount());
            notifyRoom(room, null, notice(blacklist ? NotificationType.ChatRoomMemberBlackAdd : NotificationType.ChatRoomMemberKicked,
                    null, target, extension));
            if (blacklist) {
                target.setInBlackList(true);
                target.setMemberType(MemberType.LIMITED);
            }
            leave(room, target);
        }
        if (me) {
            kickOuts.notify(new ChatRoomKickOutEvent(roomId, blacklist ? ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED
                    : ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, extension));
        }
    }

    synchronized void open(String roomId, String creator, Map<String, Object> extension) {
        Room room = room(roomId);
        room.info.setCreator(creator);
        room.info.setExtension(extension);
        room.info.setValid(true);
    }

    void offer(String roomId, String account, String key, String value) {
        synchronized (this) {
            Room room = rooms.get(roomId);
            ChatRoomMember member = room == null ? null : room.online(account);
            if (member == null) {
                return;
            }
            room.queue.put(key, value);
            room.transientOwners.put(key, account);
            notifyRoom(room, member, new ChatRoomQueueChangeAttachment(account, member.getNick(), ChatRoomQueueChangeType.OFFER,
                    key, value, null));
        }
    }

    /**
     * The app's server changed the room's info (keys of its extension, its mic seats): the room keeps them and
     * the members in it get a ChatRoomInfoUpdated notice.
     */
    void infoUpdated(String roomId, Map<String, Object> extension, Map<String, Object> notifyExtension) {
        Room room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                return;
            }
            if (extension != null) {
                Map<String, Object> kept = new HashMap<>();
                if (room.info.getExtension() != null) {
                    kept.putAll(room.info.getExtension());
                }
                kept.putAll(extension);
                room.info.setExtension(kept);
            }
        }
        notifyRoom(room, null, new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated, null, null,
                new ArrayList<>(), new ArrayList<>(), notifyExtension));
    }

    void close(String roomId) {
        boolean wasIn;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null) {
                return;
            }
            wasIn = room.online(server.currentAccount()) != null;
            room.info.setValid(false);
            for (ChatRoomMember member : new ArrayList<>(room.members.values())) {
                member.setOnline(false);
            }
            room.queue.clear();
        }
        if (wasIn) {
            kickOuts.notify(new ChatRoomKickOutEvent(roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID, null));
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        received.register(observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        kickOuts.register(observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    synchronized void reset() {
        rooms.clear();
        enterErrors.clear();
    }
}
