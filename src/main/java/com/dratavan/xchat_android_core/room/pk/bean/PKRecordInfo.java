/*
 * Holds one finished PK in the history list: its id, creation time, result and the team breakdown.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import java.util.List;

import lombok.Data;

/**
 * 一场 PK 的记录
 */
@Data
public class PKRecordInfo {
    private String pkId;
    private long createTime;
    private int result;
    private List<PKTeamInfo> teams;
}
