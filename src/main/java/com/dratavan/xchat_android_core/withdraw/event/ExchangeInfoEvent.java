/*
 * Wraps either an ExchangerInfo result or an error message in an event, each constructor handing
 * its argument to the BaseDataEvent superclass.
 */
package com.dratavan.xchat_android_core.withdraw.event;

import com.dratavan.xchat_android_core.base.BaseDataEvent;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;

/**
 * <p> 兑换界面的信息返回
 */
public class ExchangeInfoEvent extends BaseDataEvent<ExchangerInfo> {

    public ExchangeInfoEvent(ExchangerInfo data) {
        super(data);
    }

    public ExchangeInfoEvent(String error) {
        super(error);
    }

}
