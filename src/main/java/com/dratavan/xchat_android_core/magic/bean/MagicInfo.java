/*
 * One magic from the server list; getMagicInfo matches entries by magicId.
 */
package com.dratavan.xchat_android_core.magic.bean;

import lombok.Data;

@Data
public class MagicInfo implements java.io.Serializable {
    private int magicId;
    private String name;
    private String icon;
    private int price;
    private int amount;
    private int consumeType;
    private int magicType;
    private int impactValue;
}
