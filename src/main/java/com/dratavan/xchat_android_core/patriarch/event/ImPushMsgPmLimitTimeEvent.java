package com.dratavan.xchat_android_core.patriarch.event;

import com.dratavan.xchat_android_core.base.BaseBusEvent;

/**
 * <p> im 推送消息，广播 家长模式 限制时间 </p>
 * 
 */

public class ImPushMsgPmLimitTimeEvent extends BaseBusEvent<String> {
    /**
     * Carries the raw string payload of an IM push about the parental-mode time limit, passed
     * unchanged to the base event.
     */
    public ImPushMsgPmLimitTimeEvent(String t) {
        super(t);
    }
}
