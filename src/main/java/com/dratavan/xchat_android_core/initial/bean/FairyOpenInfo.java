/*
 * A config holder with no setters here. Unset, its fields read false and 0.
 */
package com.dratavan.xchat_android_core.initial.bean;

/**
 * 仙灵玩法的开关与开放等级
 */
public class FairyOpenInfo {

    private boolean open;
    private int levelLimit;

    public boolean isOpen() {
        return open;
    }

    public int getLevelLimit() {
        return levelLimit;
    }
}
