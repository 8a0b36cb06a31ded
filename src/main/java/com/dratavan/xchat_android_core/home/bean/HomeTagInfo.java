/*
 * Lombok bean holding an int id and a name string.
 */
package com.dratavan.xchat_android_core.home.bean;

import lombok.Data;

@Data
public class HomeTagInfo {
    private int id;
    private String name;
}
