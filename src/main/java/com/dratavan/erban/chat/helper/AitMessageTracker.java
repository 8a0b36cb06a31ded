package com.dratavan.erban.chat.helper;

/**
 * Remembers when the user last sent a message that @-mentions others.
 */
public class AitMessageTracker {
    private static long lastAitSentTime;

    public static void markAitSent() {
        lastAitSentTime = System.currentTimeMillis();
    }
}
