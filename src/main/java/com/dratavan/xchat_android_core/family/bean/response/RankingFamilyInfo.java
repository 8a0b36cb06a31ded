/*
 * Lombok data bean holding an id, icon and name, and an int familyCharm.
 */
package com.dratavan.xchat_android_core.family.bean.response;

import lombok.Data;

@Data
public class RankingFamilyInfo {

    private String id;
    private String icon;
    private String name;
    private int familyCharm;
}
