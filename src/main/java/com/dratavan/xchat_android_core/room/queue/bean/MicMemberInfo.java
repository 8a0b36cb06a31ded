package com.dratavan.xchat_android_core.room.queue.bean;

import java.util.Map;

import lombok.Data;

/**
 * 麦上成员（聊天室队列中以 JSON 保存，也用于送礼对象列表）
 */
@Data
public class MicMemberInfo {
    private String account;
    private String nick;
    private String avatar;
    private int gender;
    private String headWearUrl;
    private int micPosition;
    private int groupType;
    private int teamId;
    private boolean inPkMode;
    private boolean roomOwnner;
    private boolean selected;
    private boolean hasSelectUser;
    private Map<String, Object> extension;
}
