package com.dratavan.xchat_android_core.im.custom.bean;

/**
 * The third-level notice of the sign-in gold share-out: the same nick and gold number as its parent.
 */
public class CarveUpGoldThirdLevelAttachment extends CarveUpGoldAttachment {

    public CarveUpGoldThirdLevelAttachment(int first, int second) {
        super(first, second);
    }
}
