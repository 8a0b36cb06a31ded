/*
 * The current user's membership in a world: member number and admin flag.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class MiniWorldDetailInfoWithCurrentMember {

    private String memberNo;
    private boolean admin;
}
