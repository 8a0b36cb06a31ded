/*
 * Lombok data bean pairing an int img value with a name string.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class FamilyManageItemInfo {

    private int img;
    private String name;
}
