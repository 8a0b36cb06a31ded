package com.dratavan.xchat_android_core.user.bean;

import java.util.List;

import lombok.Data;

/**
 * One group of the gift achievement wall: its title, the background and mask pictures of its
 * cells, and the gifts it holds.
 */
@Data
public class GiftAchievementInfo {
    private String title;
    private String bgUrl;
    private String grayBgUrl;
    private String maskUrl;
    private List<GiftAchievementInfoSub> giftList;
}
