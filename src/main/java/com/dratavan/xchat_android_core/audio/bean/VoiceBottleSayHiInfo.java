/*
 * Serializable Lombok bean carrying the sender's uid, a text message, and a voice clip with its
 * length.
 */
package com.dratavan.xchat_android_core.audio.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 通过声音瓶打招呼/心动的消息内容
 */
@Data
public class VoiceBottleSayHiInfo implements Serializable {
    private long uid;
    private String message;
    private String voiceUrl;
    private int voiceLength;
}
