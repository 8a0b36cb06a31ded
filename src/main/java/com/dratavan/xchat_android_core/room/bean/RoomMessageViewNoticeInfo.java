/*
 * Serializable tips holder; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomMessageViewNoticeInfo implements Serializable {

    private String tips;

}
