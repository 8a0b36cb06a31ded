/*
 * Pairs an erbanNo with a goldNum; Lombok @Data generates the accessors.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class DrawNoticeInfo {
    private long erbanNo;
    private long goldNum;
}
