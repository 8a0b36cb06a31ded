/*
 * Read-only bean. Per the class doc, the two level fields give the required levels and only matter
 * when chat is false.
 */
package com.dratavan.xchat_android_core.bean;

/**
 * 私聊限制：chat 为真时可以私聊，否则需要达到财富或魅力等级
 */
public class PrivateChatLimitInfo {

    private boolean chat;
    private int wealthLevel;
    private int charmLevel;

    public boolean isChat() {
        return chat;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }
}
