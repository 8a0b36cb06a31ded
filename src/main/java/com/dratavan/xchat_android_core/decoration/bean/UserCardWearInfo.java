/*
 * A user card decoration: picture, days to expiry, label type, and expired and used flags.
 */
package com.dratavan.xchat_android_core.decoration.bean;

import lombok.Data;

@Data
public class UserCardWearInfo {
    private String cardId;
    private int expireDays;
    private int labelType;
    private String pic;
    private boolean hasExpired;
    private boolean used;
}
