/*
 * Serializable Lombok bean holding a uid, a nick and an avatar.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class GiftReceiver implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
}
