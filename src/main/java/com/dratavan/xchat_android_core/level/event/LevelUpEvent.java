package com.dratavan.xchat_android_core.level.event;

/**
 * Posted when the current user reaches a new level; carries the new level's name.
 */
public class LevelUpEvent {
    private final String levelName;

    public LevelUpEvent(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }
}
