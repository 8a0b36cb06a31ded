/*
 * Summary of one world; MiniWorldCategoryInfo holds a list of these for each category.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class MiniWorldInfo {

    private long id;
    private String name;
    private String icon;
    private String description;
    private long memberNum;
    private boolean hot;
    private java.util.List<String> memberAvatars;
}
