// Stand-in for the NetEase IM SDK (no network, in memory): the one message class behind IMMessage
// and ChatRoomMessage.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;
import java.util.UUID;

public class LocalMessage implements ChatRoomMessage {
    private final String uuid = UUID.randomUUID().toString().replace("-", "");
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private String content;
    private MsgAttachment attachment;
    private long time;
    private Map<String, Object> localExtension;
    private Map<String, Object> remoteExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private CustomMessageConfig config;
    private MemberPushOption memberPushOption;
    private ChatRoomMessageExtension chatRoomMessageExtension;
    private boolean remoteRead;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = NimServer.get().currentAccount();
        this.time = System.currentTimeMillis();
    }

    /**
     * The receiver's copy of a P2P message, in its session with the sender, or of a team message, in
     * the team: as sent (the sender's local extension stays).
     */
    LocalMessage forReceiver() {
        LocalMessage copy = new LocalMessage(
                sessionType == SessionTypeEnum.Team ? sessionId : fromAccount, sessionType, msgType);
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.content = content;
        copy.attachment = attachment;
        copy.time = time;
        copy.remoteExtension = remoteExtension;
        copy.pushContent = pushContent;
        copy.pushPayload = pushPayload;
        copy.config = config;
        return copy;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    /** Android client. */
    @Override
    public int getFromClientType() {
        return 1;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    @Override
    public void setMemberPushOption(MemberPushOption pushOption) {
        this.memberPushOption = pushOption;
    }

    @Override
    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.chatRoomMessageExtension = extension;
    }
}
