/*
 * Holds one recommend-position card: its count and days, when it may be used, and when it expires.
 */
package com.dratavan.xchat_android_core.room.recommendpos.bean;

import lombok.Data;

/**
 * 推荐位卡：可用时段 useStartTime~useEndTime，有效期至 validEndTime（毫秒）
 */
@Data
public class RecommendCard {
    private long cardId;
    private String cardName;
    private int count;
    private int days;
    private long useStartTime;
    private long useEndTime;
    private long validEndTime;
}
