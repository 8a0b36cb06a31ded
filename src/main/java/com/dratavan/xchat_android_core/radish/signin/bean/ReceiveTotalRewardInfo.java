/*
 * Holds prizeName, prizePic and signDays; PrizeAnim.formatReceiveTotalRewardInfo copies all three
 * into an animation.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class ReceiveTotalRewardInfo {
    private String prizeName;
    private String prizePic;
    private int signDays;
}
