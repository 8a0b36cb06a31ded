/*
 * Static helpers for chat-room message extensions. Remote reads look up the sender's map by
 * account. The local extension holds a welcomed flag that is copied before it is written.
 */
package com.dratavan.xchat_android_core.utils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室消息扩展字段的读写。远端扩展里以账号为键存放发送者的资料（见 ExtensionUtils），
 * 本地扩展只在本机保存（如已欢迎过）。
 */
public class ExtensionUtil {

    private static final String KEY_WELCOME_LOCAL = "welcomeLocal";

    /**
     * 远端扩展里 account 对应的资料；没有时为 null
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getExtension(ChatRoomMessage message, String account) {
        if (message == null || message.getRemoteExtension() == null) return null;
        Object value = message.getRemoteExtension().get(account);
        // A missing or non-Map value both give null.
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    /**
     * 发送者资料里 key 对应的列表（如 @ 的 uid 与昵称）；先找发送者的资料，再找扩展本身，没有时为空列表
     */
    public static List<String> getListExtension(ChatRoomMessage message, String key) {
        Object value = null;
        // A null message gives a null account, and getExtension returns null for a null message.
        Map<String, Object> sender = getExtension(message, message == null ? null : message.getFromAccount());
        if (sender != null) value = sender.get(key);
        // When the sender's map lacks the key, the top level of the remote extension is tried.
        if (value == null && message != null && message.getRemoteExtension() != null) {
            value = message.getRemoteExtension().get(key);
        }
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                // Each element becomes a String, so a number 123 becomes "123" and a null element
                // becomes "null".
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    /**
     * message must not be null; only Boolean.TRUE counts as welcomed.
     */
    public static boolean isWelcomeLocal(ChatRoomMessage message) {
        Map<String, Object> local = message.getLocalExtension();
        return local != null && Boolean.TRUE.equals(local.get(KEY_WELCOME_LOCAL));
    }

    public static void setWelcomeLocal(ChatRoomMessage message, boolean welcomed) {
        Map<String, Object> local = message.getLocalExtension();
        // Writes into a copy of the existing local map, then stores that copy with
        // setLocalExtension so other local keys are kept.
        Map<String, Object> map = local == null ? new HashMap<>() : new HashMap<>(local);
        map.put(KEY_WELCOME_LOCAL, welcomed);
        message.setLocalExtension(map);
    }
}
