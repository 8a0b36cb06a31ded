package com.dratavan.xchat_android_core.room.queue.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import lombok.Data;

/**
 * 麦上成员（聊天室队列中以 JSON 保存，也用于送礼对象列表）
 */
@Data
public class MicMemberInfo {
    /** The seat's user; the queue item's JSON (RoomBaseModel.updateQueueEx) holds it as "uid". */
    @SerializedName(value = "uid", alternate = "account")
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
    /** Sits on the dating room's VIP seat. */
    private boolean isVipMic;
    /** The seat this member chose in a dating room's choosing step. */
    private int selectMicPosition;
    /** The cap (head wear shown on a dating seat) url. */
    private String capUrl;
    private Map<String, Object> extension;
}
