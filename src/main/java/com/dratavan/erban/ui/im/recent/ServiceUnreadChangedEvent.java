/*
 * Immutable event value carrying an unread count, with getter, equals, hashCode and toString
 * generated by Lombok.
 */
package com.dratavan.erban.ui.im.recent;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ServiceUnreadChangedEvent {
    private int unreadCount;

    public ServiceUnreadChangedEvent(int unreadCount){
        this.unreadCount = unreadCount;
    }
}
