/*
 * Holds the operator uid and role read from a kick-out extension.
 */
package com.dratavan.xchat_android_core.super_admin.bean;

public class KickOutExtBean {

    /**
     * The key under which the role is stored in that extension.
     */
    public static final String KEY_ROLE = "role";

    private String handleUid;
    private int role;

    public String getHandleUid() {
        return handleUid;
    }

    public int getRole() {
        return role;
    }

    public void setHandleUid(String handleUid) {
        this.handleUid = handleUid;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
