package com.dratavan.xchat_android_core.room.pk.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 房间内 PK：pkStatus 1 已创建，2 已结束，3 进行中；voteMode 2 按礼物计票；
 * duration 为时长（秒），curPkTimeUntilEnd 为剩余秒数；result 为胜方队伍（0 平局）
 */
@Data
public class RoomPkData implements Serializable {
    public long roomId;
    private String pkId;
    private int pkStatus;
    private int voteMode;
    private long duration;
    private long curPkTimeUntilEnd;
    private int result;
    private List<PKTeamInfo> teams;
}
