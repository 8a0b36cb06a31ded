/*
 * Holds a shared message string for super-admin features.
 */
package com.dratavan.xchat_android_core.super_admin;

public class SaConstant {

    /**
     * Toast text shown when an action is refused because it involves a super admin.
     */
    public static final String TOAST_ERROR_TIPS = "超管不能操作";
}
