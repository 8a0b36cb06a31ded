/*
 * Holds sign-in state as Lombok fields; signRemind and isSign are int flags that the hand-written
 * getters turn into booleans.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class SignDetailInfo {
    private int totalDay;
    private String drawGoldDate;
    private long drawGoldNum;
    private int isDrawGold;
    private long showGoldNum;
    private String showText;
    private String signPrizeName;
    /** 1 when the sign-in reminder is on. */
    private int signRemind;
    private int todaySignDay;
    private boolean canReplenishSign;
    /** 1 when today is signed. */
    private int isSign;

    /**
     * Only exactly 1 reads as on; 0 and any other code read as off.
     */
    public boolean getSignRemind() {
        return signRemind == 1;
    }

    /**
     * Same rule as getSignRemind: true only when the int is 1.
     */
    public boolean isSign() {
        return isSign == 1;
    }
}
