/*
 * Lombok data bean holding a uid string, an int type and a content string.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class CustomServiceInfo {

    private String uid;
    private int type;
    private String content;
}
