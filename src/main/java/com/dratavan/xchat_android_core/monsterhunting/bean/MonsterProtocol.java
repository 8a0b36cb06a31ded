/*
 * Holds a message's first and second ints and its monster state in data; the nested DataBean is
 * reused by MonsterInfo, MonsterHuntingResult and MonsterUpdateEvent.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 打怪兽广播/消息协议（first 17）：data 为怪兽状态
 */
@Data
public class MonsterProtocol implements Serializable {
    private int first;
    private int second;
    private DataBean data;

    /**
     * 怪兽状态：monsterStatus 1 将出现，2 出现中，3 被打败，4 逃走；
     * beforeAppearSeconds 为距出现的秒数
     */
    @Data
    public static class DataBean implements Serializable {
        private long monsterId;
        private String monsterName;
        private String monsterImg;
        private int monsterStatus;
        private String notifyMessage;
        private long appearRoomUid;
        private long beforeAppearSeconds;
        private long beforeDisappearSeconds;
        private long appearTime;
        private long disappearTime;
    }
}
