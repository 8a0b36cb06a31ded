/*
 * Serializable Lombok bean pairing a gift id and count with its GiftInfo.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class GiftList implements java.io.Serializable {
    private int giftId;
    private int giftNum;
    private GiftInfo giftInfo;
}
