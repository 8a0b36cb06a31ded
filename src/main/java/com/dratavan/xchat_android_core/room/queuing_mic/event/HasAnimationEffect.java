package com.dratavan.xchat_android_core.room.queuing_mic.event;

/**
 * 有动画特效要播放
 */
public class HasAnimationEffect {
}
