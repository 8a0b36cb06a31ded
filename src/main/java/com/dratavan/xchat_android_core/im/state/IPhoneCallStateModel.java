/*
 * Contract for the phone call state tracker: callers feed in raw state strings, read the derived
 * state enum and register a listener.
 */
package com.dratavan.xchat_android_core.im.state;

import com.dratavan.xchat_android_core.base.IModel;

public interface IPhoneCallStateModel extends IModel {
    void callStateChanged(String status);

    PhoneCallStateModel.PhoneCallStateEnum getPhoneCallState();

    void setCallStateListener(PhoneCallStateModel.PhoneCallStateListener callStateListener);
}
