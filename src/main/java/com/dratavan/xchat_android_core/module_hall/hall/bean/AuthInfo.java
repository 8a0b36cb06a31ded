package com.dratavan.xchat_android_core.module_hall.hall.bean;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

/**
 * One permission of a hall role: its code, whether the user holds it, and its switch status.
 */
@Data
public class AuthInfo {

    private String code;
    private String name;
    private int status;
    private boolean ownAuth;

    /**
     * The permission codes this client has a screen for.
     */
    public static List<String> canHandleAuth() {
        return Arrays.asList("member_join_manager", "member_exit_manager", "hall_manager_set",
                "hall_name_set", "look_hall_income", "single_room_income", "hall_exit");
    }
}
