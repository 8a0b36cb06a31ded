/*
 * A new user's limited first-charge offers and the limit's end time.
 */
package com.dratavan.xchat_android_core.pay.bean;

import java.util.List;
import lombok.Data;

@Data
public class NewUserChargeInfo {
    private List<FirstChargeGoods> limitFirstChargeTaskList;
    private long limitEndTime;
}
