/*
 * Serializable Lombok bean for one gift: id, name, type, gold price, image and explain urls,
 * count, consume type, level, six boolean flags and a lucky-gift SVGA url.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class GiftInfo implements java.io.Serializable {
    private int giftId;
    private String giftName;
    private int giftType;
    private int goldPrice;
    private String giftUrl;
    private int count;
    private int consumeType;
    private String giftExplainUrl;
    private int level;
    private boolean nobleGift;
    private boolean hasEffect;
    private boolean hasLatest;
    private boolean hasTimeLimit;
    private boolean roomExclude;
    private boolean sendMsg;
    private String luckyGiftSvgaUrl;
}
