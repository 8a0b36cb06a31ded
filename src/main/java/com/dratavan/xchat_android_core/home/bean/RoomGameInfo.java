/*
 * Describes one game in a room: creator and starter uids, game id and name, a status code, and
 * create and update times.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomGameInfo implements Serializable {

    /* 房间ID */
    private long roomId;
    /* 创建者UID */
    private long uid;
    /* 开始游戏者UID */
    private long startUid;
    /* 游戏id */
    private String gameId;
    /* 游戏名 */
    private String gameName;
    /* 状态 */
    private int status;
    private long createTime;
    private long updateTime;
}
