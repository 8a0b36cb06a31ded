/*
 * Wraps either a WithdrawInfo result or an error message in an event, each constructor handing its
 * argument to the BaseDataEvent superclass.
 */
package com.dratavan.xchat_android_core.withdraw.event;

import com.dratavan.xchat_android_core.base.BaseDataEvent;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;

/**
 * <p> 提现信息的事件
 */
public class WithdrawInfoEvent extends BaseDataEvent<WithdrawInfo> {

    public WithdrawInfoEvent(WithdrawInfo data) {
        super(data);
    }

    public WithdrawInfoEvent(String error) {
        super(error);
    }
}
