/*
 * Carries the goldNum that PrizeAnim.formatDrawGold turns into the prize name and tips.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class SignDrawInfo {
    private long goldNum;
}
