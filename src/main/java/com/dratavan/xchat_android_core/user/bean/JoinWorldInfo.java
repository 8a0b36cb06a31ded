/*
 * Serializable entry with Lombok accessors for worldId, name and icon.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class JoinWorldInfo implements java.io.Serializable {
    private long worldId;
    private String name;
    private String icon;
}
