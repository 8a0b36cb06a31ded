package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class RewardNoticeInfo {
    private int signDays;
    /** The total reward's id, which receiving it names. */
    private long id;
    private String prizeName;
    private String prizeImgUrl;
    private int prizeNum;
    /** 1 when this reward was received. */
    private int receiveStatus;
}
