// Stand-in for the NetEase IM SDK (no network, in memory): makes P2P and team messages, sent by the
// current user.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.LocalMessage;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.io.File;

public final class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        message.setConfig(config);
        return message;
    }

    /** An image message; the image is named by its file path or uri. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, String path) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(new ImageAttachment(path));
        return message;
    }

    /** A voice message from a recording file and its length in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.audio);
        message.setAttachment(new AudioAttachment(file.getPath(), duration));
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /**
     * This stub drops type, target and params and always passes false to the attachment, which
     * holds only the robot account and content; the SDK's builder puts them into the robot
     * request.
     */
    public static IMMessage createRobotMessage(String sessionId, SessionTypeEnum sessionType, String robotAccount,
                                               String text, String type, String content, String target, String params) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.robot);
        message.setContent(text);
        message.setAttachment(new RobotAttachment(robotAccount, false, content));
        return message;
    }

    /** A message that only marks a place in a session's history (a query anchor), at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        LocalMessage message = new LocalMessage(sessionId, sessionType, MsgTypeEnum.undef);
        message.setTime(time);
        return message;
    }
}
