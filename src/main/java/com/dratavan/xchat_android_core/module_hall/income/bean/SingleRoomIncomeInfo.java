/*
 * One user's diamonds in a single room, with anchor and room counts kept apart, plus nick and
 * avatar.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import lombok.Data;

@Data
public class SingleRoomIncomeInfo {

    private long erbanNo;
    private long anchorDiamondNum;
    private long roomDiamondNum;
    private String nick;
    private String avatar;
}
