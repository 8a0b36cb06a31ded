/*
 * Clan id and name, plus a flag for whether the user is an elder.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import lombok.Data;

@Data
public class ClanInfo {

    private long id;
    private String name;
    private boolean userIsElder;
}
