/*
 * One hall's income row: bag, normal gift and room income as doubles, giftUv as a string,
 * newUserSendGiftNum as a long.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import lombok.Data;

@Data
public class ClanIncomeInfo {

    private double bagIncome;
    private double normalGiftIncome;
    private double roomIncome;
    private String hallName;
    private String giftUv;
    private long newUserSendGiftNum;
    private String hallAvatar;
}
