/*
 * Lombok bean for one voice-match entry: the voice and its length, plus the owner's uid and
 * profile fields.
 */
package com.dratavan.xchat_android_core.audio.bean;

import lombok.Data;

/**
 * 声音匹配中的一条声音（声音瓶）
 */
@Data
public class VoiceMatchInfo {
    private long id;
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private String voiceUrl;
    private int voiceLength;
}
