package com.dratavan.xchat_android_core.room.treasure_box.event;

/**
 * 刷新开箱子排行
 */
public class RefreshBoxRankingEvent {
}
