/*
 * Carries an int count; the only constructor needs it, and Lombok @Data adds accessors.
 */
package com.dratavan.xchat_android_core.user.event;

import lombok.Data;

/**
 * <p> 访客未读数量 </p>
 */
@Data
public class VisitorUnreadCountEvent {

    /**
     * 访客未读数量
     */
    private int visitNum;

    public VisitorUnreadCountEvent(int visitNum) {
        this.visitNum = visitNum;
    }
}
