/*
 * Immutable event whose only payload is the text hint, set once in the constructor.
 */
package com.dratavan.xchat_android_core.audio.event;

/**
 * 私聊中收到声音瓶心动，弹出心动动画；showTextHint 为要显示的文字
 */
public class VoiceShakeHeartEvent {
    public final String showTextHint;

    public VoiceShakeHeartEvent(String showTextHint) {
        this.showTextHint = showTextHint;
    }
}
