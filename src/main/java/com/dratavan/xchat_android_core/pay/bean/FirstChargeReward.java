/*
 * One reward of a first-charge offer: picture, text and time strings.
 */
package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

@Data
public class FirstChargeReward {
    private String showPir;
    private String showText;
    private String showTime;
}
