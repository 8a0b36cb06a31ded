/*
 * A plain Lombok holder of three server counts; equals compares all of them.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 邀请粉丝进房：粉丝数、今日剩余邀请次数、距下次可邀请的秒数
 */
@Data
public class RoomInviteFansInfo {
    private int fansNum;
    private int inviteTimes;
    private long inviteInterval;
}
