package com.dratavan.xchat_android_core.music.event;

/**
 * 背景音乐播放器的状态变化，由 PlayerModel 发出
 */
public class MusicPlayingEvent {
}
