/*
 * Carries a red packet info fetch result: one constructor passes the loaded data, the other an
 * error text, to the base event.
 */
package com.dratavan.xchat_android_core.redPacket.event;

import com.dratavan.xchat_android_core.base.BaseDataEvent;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;

public class GetRedInfoEvent extends BaseDataEvent<RedPacketInfo>{

    public GetRedInfoEvent(RedPacketInfo data) {
        super(data);
    }

    public GetRedInfoEvent(String error) {
        super(error);
    }
}
