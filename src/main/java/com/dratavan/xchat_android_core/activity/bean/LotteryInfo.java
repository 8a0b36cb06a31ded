package com.dratavan.xchat_android_core.activity.bean;

/**
 * 抽奖活动开始的事件：收到时在顶部页面弹出抽奖活动弹窗
 */
public class LotteryInfo {
}
