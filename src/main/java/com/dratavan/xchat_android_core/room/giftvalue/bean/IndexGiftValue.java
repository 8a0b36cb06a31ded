/*
 * One entry in a room's gift-value list, pairing a uid with its gift value, and Serializable.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class IndexGiftValue implements Serializable{
    /**
     * uid : 1
     * giftValue : 12345
     */

    private long uid;
    private long giftValue;
}
