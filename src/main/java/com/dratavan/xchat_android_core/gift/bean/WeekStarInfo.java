/*
 * Lombok bean holding avatar, markUrl, nick and twelveStarName strings.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class WeekStarInfo {
    private String avatar;
    private String markUrl;
    private String nick;
    private String twelveStarName;
}
