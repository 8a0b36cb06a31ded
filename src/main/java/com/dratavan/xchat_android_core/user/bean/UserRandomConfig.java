/*
 * Two on/off switches; Lombok @Data generates their accessors, equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class UserRandomConfig {

    /**
     * 是否开启随机昵称
     */
    private boolean nick;
    /**
     * 是否开启随机头像
     */
    private boolean avatar;
}
