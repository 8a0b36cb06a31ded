/*
 * Pairs an int type with an untyped data object.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class MiniWorldMainItemInfo {

    private int type;
    private Object data;
}
