/*
 * Lombok data bean holding link, icon and name strings.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class FamilyGameInfo {

    private String link;
    private String icon;
    private String name;
}
