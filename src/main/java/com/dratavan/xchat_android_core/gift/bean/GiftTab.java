package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

/**
 * A tab of the gift dialog: its type, the title shown and a description.
 */
@Data
public class GiftTab {
    private int type;
    private String name;
    private String desc;

    public GiftTab(int type, String name, String desc) {
        this.type = type;
        this.name = name;
        this.desc = desc;
    }
}
