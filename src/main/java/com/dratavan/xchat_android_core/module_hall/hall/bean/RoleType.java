/*
 * Groups the integer role codes 1 to 5 as interface constants, which callers read as plain ints
 * with no type checking.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

public interface RoleType {

    int OWNER = 1;
    int ADMIN = 2;
    int NORMAL = 3;
    int CLAN_OWNER = 4;
    int CLAN_HALL_OWNER = 5;

}
