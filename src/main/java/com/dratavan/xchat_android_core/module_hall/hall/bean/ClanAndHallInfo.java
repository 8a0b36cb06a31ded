/*
 * Pairs a HallInfo and a ClanInfo in one object; both are null until set.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import lombok.Data;

@Data
public class ClanAndHallInfo {

    private HallInfo hall;
    private ClanInfo clan;
}
