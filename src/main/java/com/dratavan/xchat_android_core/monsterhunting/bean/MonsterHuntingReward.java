/*
 * A reward's product type, name, image and value, all as strings, plus expireDays as an int.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 打怪兽奖励
 */
@Data
public class MonsterHuntingReward implements Serializable {
    private String prodType;
    private String prodName;
    private String prodImage;
    private String prodValue;
    private int expireDays;
}
