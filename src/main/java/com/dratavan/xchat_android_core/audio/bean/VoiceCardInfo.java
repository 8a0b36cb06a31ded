/*
 * Lombok bean for a prompt card. Its boxed id fits saveVoice's nullable cardId.
 */
package com.dratavan.xchat_android_core.audio.bean;

import lombok.Data;

/**
 * 录声音时的台词卡
 */
@Data
public class VoiceCardInfo {
    private Long id;
    private String title;
    private String content;
}
