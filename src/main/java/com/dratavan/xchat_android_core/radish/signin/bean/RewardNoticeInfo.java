package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class RewardNoticeInfo {
    private int signDays;
}
