/*
 * Lombok @Data bean for one of the user's recorded voices.
 */
package com.dratavan.xchat_android_core.audio.bean;

import lombok.Data;

/**
 * 我录的一条声音
 */
@Data
public class UserVoiceInfo {
    private long id;
    private String voiceUrl;
    private int voiceLength;
    private int status;
}
