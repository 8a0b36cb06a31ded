/*
 * A plain Lombok @Data holder; nothing here checks or links its fields.
 */
package com.dratavan.xchat_android_core.community.bean;

import lombok.Data;

@Data
public class PublishItem {

    private boolean addItem;
    private int buttonType;
    private String path;
    private int fileTag;
}
