/*
 * Lombok data bean for a group: tid, numeric id, name, icon, member count, and verify and exists
 * flags.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class FamilyGroupInfo {

    private String tid;
    private boolean verify;
    private long id;
    private String name;
    private String icon;
    private int memberCount;
    private boolean exists;
}
