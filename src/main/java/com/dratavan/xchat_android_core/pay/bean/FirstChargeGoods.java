/*
 * One first-charge offer: its id, money, title and description as strings, a finished flag, and
 * its reward list.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.util.List;
import lombok.Data;

@Data
public class FirstChargeGoods {
    private String chargeProdId;
    private String chargeMoney;
    private String chargeProdTitle;
    private String chargeProdDesc;
    private boolean isFinishCharge;
    private List<FirstChargeReward> firstChargeRewardList;
}
