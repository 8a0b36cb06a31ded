/*
 * A chat bubble: picture URL, days to expiry, label, and expired and used flags.
 */
package com.dratavan.xchat_android_core.decoration.bean;

import lombok.Data;

@Data
public class ChatBubbleInfo {
    private String bubbleId;
    private String bubbleUrl;
    private int expireDays;
    private int labelType;
    /**
     * Lombok names this getter isHasExpired.
     */
    private boolean hasExpired;
    private boolean hasUsed;
}
