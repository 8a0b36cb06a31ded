/*
 * One entry of the list that PublishModel.squareWorld returns; Lombok @Data adds the accessors.
 */
package com.dratavan.xchat_android_core.community.bean;

import lombok.Data;

@Data
public class MiniWorldChooseInfo {

    private long worldId;
    private boolean inWorld;
    private String worldName;
    private String description;
    private String icon;
}
