/*
 * Response of the voice-history query: a flag plus the earlier recording. Lombok generates all
 * accessors.
 */
package com.dratavan.xchat_android_core.audio.bean;

import lombok.Data;

/**
 * 用户上次录过的声音：hasVoice 为 false 时没有
 */
@Data
public class HistoryVoiceInfo {
    private boolean hasVoice;
    private HistoryVoiceBean historyVoice;

    @Data
    public static class HistoryVoiceBean {
        private long id;
        private String voiceUrl;
        private int voiceLength;
    }
}
