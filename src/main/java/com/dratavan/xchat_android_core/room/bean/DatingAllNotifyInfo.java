package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 全服相亲通知：nickname 与 targetNickname 在 roomUid 的房间 roomTitle 里 msg（如牵手成功）；
 * level 1-3 选横幅底图，backgroundUrl 为远端底图
 */
@Data
public class DatingAllNotifyInfo implements Serializable {
    private String nickname;
    private String targetNickname;
    private long roomUid;
    private String roomTitle;
    private String backgroundUrl;
    private int level;
    private String msg;
}
