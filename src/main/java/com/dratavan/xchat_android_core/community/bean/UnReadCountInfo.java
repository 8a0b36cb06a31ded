/*
 * Wraps one int total; Lombok @Data supplies its getter and setter.
 */
package com.dratavan.xchat_android_core.community.bean;

import lombok.Data;

@Data
public class UnReadCountInfo {

    private int total;
}
