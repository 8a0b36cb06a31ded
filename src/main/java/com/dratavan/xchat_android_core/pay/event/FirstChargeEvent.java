/*
 * An immutable event with a charge product's title and its list of first-charge rewards. Both are
 * set once by the constructor and read through the getters. The list is stored as passed, so
 * changes its owner makes later show through.
 */
package com.dratavan.xchat_android_core.pay.event;

import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward;

import java.util.List;

/**
 * Posted when the first charge succeeded, with the product's title and the rewards won.
 */
public class FirstChargeEvent {
    private final String chargeProdTitle;
    private final List<FirstChargeReward> firstChargeRewardList;

    public FirstChargeEvent(String chargeProdTitle, List<FirstChargeReward> firstChargeRewardList) {
        this.chargeProdTitle = chargeProdTitle;
        this.firstChargeRewardList = firstChargeRewardList;
    }

    public String getChargeProdTitle() {
        return chargeProdTitle;
    }

    public List<FirstChargeReward> getFirstChargeRewardList() {
        return firstChargeRewardList;
    }
}
