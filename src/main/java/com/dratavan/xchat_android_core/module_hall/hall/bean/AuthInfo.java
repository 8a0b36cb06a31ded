package com.dratavan.xchat_android_core.module_hall.hall.bean;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

/**
 * One permission of a hall role: its code, and its status (1: the user holds it).
 */
@Data
public class AuthInfo {

    private String code;
    private String name;
    private int status;

    /** Held by the user: status 1 (the menus built on the spot set only that). */
    public boolean isOwnAuth() {
        return status == 1;
    }

    /**
     * The permission codes this client has a screen for.
     */
    public static List<String> canHandleAuth() {
        return Arrays.asList("member_join_manager", "member_exit_manager", "hall_manager_set",
                "hall_name_set", "look_hall_income", "single_room_income", "hall_exit");
    }
}
