// Stand-in for the NetEase IM SDK (no network, in memory): the IM's state and the server side of
// the stand-in. The services (MsgService, ChatRoomService, TeamService ...) read and change it; what
// other users do (send this user a message, enter a room, broadcast, put a team together) comes in
// through its public server-side methods, as a real IM server would push it.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimServer {
    private static final NimServer INSTANCE = new NimServer();

    final LocalMsgService msg = new LocalMsgService(this);
    final LocalChatRoomService chatRoom = new LocalChatRoomService(this);
    final LocalAuthService auth = new LocalAuthService(this);
    final LocalTeamService team = new LocalTeamService(this);
    final LocalUserService user = new LocalUserService(this);

    /** The P2P and team messages for accounts not on this device, kept until each signs in. */
    private final Map<String, List<IMMessage>> held = new HashMap<>();
    private String account;
    StatusCode status = StatusCode.UNLOGIN;
    MsgAttachmentParser parser;

    private NimServer() {
    }

    public static NimServer get() {
        return INSTANCE;
    }

    /** Runs on the main thread, now if already there, as the SDK calls back. */
    static void onMain(Runnable runnable) {
        onMain(false, runnable);
    }

    /** Runs on the main thread: later, on its queue, when asked, else now if already there. */
    static void onMain(boolean later, Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || (!later && Looper.myLooper() == main)) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    /** The services the app asks for with NIMClient.getService. */
    public Object service(Class<?> type) {
        for (Object service : new Object[]{msg, chatRoom, auth, team, user}) {
            if (type.isInstance(service)) {
                return service;
            }
        }
        throw new IllegalArgumentException("no IM service " + type.getName());
    }

    public synchronized String currentAccount() {
        return account;
    }

    synchronized void setAccount(String account) {
        this.account = account;
    }

    synchronized boolean isLogined() {
        return account != null && status == StatusCode.LOGINED;
    }

    /** Server side: an IM user's name, avatar and gender as the IM keeps them. */
    public void putUser(LocalUser user) {
        this.user.put(user);
    }

    /** Server side: two accounts become friends, or stop being friends. */
    public void befriend(String a, String b, boolean friends) {
        user.befriend(a, b, friends);
    }

    /** Server side: another user sent this user a P2P message, or a team message, which reaches each member. */
    public void receive(IMMessage message) {
        if (!toTeam(message)) {
            arrive(message);
        }
    }

    /** A message reaches the account signed in on this device. */
    private void arrive(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(false)));
        }
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        msg.receive(message);
    }

    /**
     * Server side: the app's server sends the account a private custom message from another user; it reaches the
     * account now when it is the one logged in on this device, else when it signs in.
     */
    public void receiveCustom(String from, String to, MsgAttachment attachment) {
        IMMessage message = MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, attachment);
        message.setFromAccount(from);
        deliver(to, message);
    }

    /**
     * A P2P or team message for the account: received now when it is the one on this device, else kept until it
     * signs in.
     */
    void deliver(String to, IMMessage message) {
        synchronized (this) {
            if (!to.equals(account)) {
                held.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
                return;
            }
        }
        arrive(message);
    }

    /**
     * A message in a team the IM knows reaches each member but its sender, as {@link #deliver} does (a member other than
     * the one signed in on this device gets its own copy); false for any other message.
     */
    boolean toTeam(IMMessage message) {
        LocalTeam to = message.getSessionType() == SessionTypeEnum.Team ? team.find(message.getSessionId()) : null;
        if (to == null) {
            return false;
        }
        List<String> members;
        synchronized (team) {
            members = new ArrayList<>(to.members.keySet());
        }
        for (String member : members) {
            if (!member.equals(message.getFromAccount())) {
                deliver(member, member.equals(currentAccount()) ? message : ((LocalMessage) message).forReceiver());
            }
        }
        return true;
    }

    /** The account signed in on this device: the messages kept for it reach it, oldest first. */
    void signedIn(String account) {
        List<IMMessage> kept;
        synchronized (this) {
            kept = held.remove(account);
        }
        for (int i = 0; kept != null && i < kept.size(); i++) {
            arrive(kept.get(i));
        }
    }

    /**
     * Server side: a P2P message the app's server sent for a user (on their behalf): the sender keeps it as sent
     * ({@link #keepSent}), and its receiver gets a copy as {@link #deliver} hands any P2P message on.
     */
    public void sendAs(IMMessage message) {
        keepSent(message);
        deliver(message.getSessionId(), ((LocalMessage) message).forReceiver());
    }

    /**
     * Server side: the sender's own copy of a message the app's server sent for them, kept as sent when the sender is
     * the one signed in on this device (the store the IM keeps here is that account's).
     */
    public void keepSent(IMMessage message) {
        if (message.getFromAccount().equals(currentAccount())) {
            message.setDirect(MsgDirectionEnum.Out);
            message.setStatus(MsgStatusEnum.success);
            msg.sync(message);
        }
    }

    /** Server side: another user sent this user a custom notification. */
    public void receiveCustomNotification(CustomNotification notification) {
        msg.customNotifications.notify(notification);
    }

    /** Server side: a team is made with its owner and members. */
    public LocalTeam createTeam(String teamId, String name, String icon, String owner, TeamTypeEnum type,
                                String extServer, List<String> members) {
        LocalTeam created = new LocalTeam(teamId, name, icon, owner, type, extServer);
        created.members.put(owner, new LocalTeam.Member(teamId, owner, TeamMemberType.Owner));
        team.put(created);
        addTeamMembers(teamId, members);
        return created;
    }

    /** Server side: accounts join a team. */
    public void addTeamMembers(String teamId, List<String> accounts) {
        team.addMembers(teamId, accounts);
    }

    /** Server side: the team gets a new name; its members are told, and so are the observers of its recent contact. */
    public void renameTeam(String teamId, String name) {
        team.rename(teamId, name);
        msg.changed(teamId, SessionTypeEnum.Team);
    }

    /** Server side: a member of a team is muted in it, or no longer (解禁); its members are told. */
    public void muteTeamMember(String teamId, String account, boolean mute) {
        team.mute(teamId, account, mute);
    }

    /** Server side: an account leaves a team or is removed from it. */
    public void removeTeamMember(String teamId, String account) {
        team.removeMember(teamId, account);
    }

    /** Server side: another user enters a chat room. */
    public void enterChatRoom(String roomId, String account, String nick, String avatar, Map<String, Object> extension) {
        chatRoom.memberEnters(roomId, account, nick, avatar, extension);
    }

    /** Server side: the app's server opens a chat room for a room, with its creator and its extension (room, mic seats). */
    public void openChatRoom(String roomId, String creator, Map<String, Object> extension) {
        chatRoom.open(roomId, creator, extension);
    }

    /** Server side: another member in a chat room puts an item in its queue (takes a mic seat). */
    public void offerQueue(String roomId, String account, String key, String value) {
        chatRoom.offer(roomId, account, key, value);
    }

    /** Server side: another member of a chat room sent a message there. */
    public void receiveChatRoomMessage(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(false)));
        }
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        chatRoom.receive(message);
    }

    /** Server side: the creator, on its own client, names an account a manager of the chat room. */
    public void markManager(String roomId, String account) {
        chatRoom.markManager(roomId, account);
    }

    /** Server side: the app's server takes an account off a chat room's black list. */
    public void unblackList(String roomId, String account) {
        chatRoom.unblackList(roomId, account);
    }

    /** Server side: a manager on another client puts a member out of a chat room, or black-lists them. */
    public void putOutOfChatRoom(String roomId, String account, boolean blacklist, Map<String, Object> extension) {
        chatRoom.putOut(roomId, account, blacklist, extension);
    }

    /**
     * Server side: the app's server updated a chat room's info: the keys of its extension given (null: none) and
     * e.g. a mic seat's state; members in it are told with the notice's extension.
     */
    public void updateChatRoomInfo(String roomId, Map<String, Object> extension, Map<String, Object> notifyExtension) {
        chatRoom.infoUpdated(roomId, extension, notifyExtension);
    }

    /** Server side: a chat room is closed; members in it are put out. */
    public void closeChatRoom(String roomId) {
        chatRoom.close(roomId);
    }

    /** Drops every account, message, team and room (a new IM server). */
    public void reset() {
        synchronized (this) {
            held.clear();
            account = null;
            status = StatusCode.UNLOGIN;
        }
        msg.reset();
        chatRoom.reset();
        team.reset();
        user.reset();
    }

    static <T> List<T> listOf(T item) {
        return new ArrayList<>(Collections.singletonList(item));
    }

    static boolean teamMember(LocalTeam team, String account) {
        TeamMember member = team == null || account == null ? null : team.members.get(account);
        return member != null && member.isInTeam();
    }
}
