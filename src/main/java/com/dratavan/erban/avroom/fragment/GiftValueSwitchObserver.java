/*
 * Handles the result of a gift value on/off request: an error message becomes an error toast,
 * while success logs a statistics event carrying the requested state.
 */
package com.dratavan.erban.avroom.fragment;

import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/*package*/ class GiftValueSwitchObserver extends DontWarnObserver<String> {

    final boolean enabled;
    final RoomMenuActionListener menuListener;

    GiftValueSwitchObserver(RoomMenuActionListener menuListener, boolean enabled) {
        this.menuListener = menuListener;
        this.enabled = enabled;
    }

    @Override
    public void accept(String data, String errorMsg) {
        // The base class handling runs first for both outcomes, and a null errorMsg is what marks
        // success here.
        super.accept(data, errorMsg);
        if (errorMsg != null) {
            ToastUtils.showError(errorMsg);
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_GIFTVALUE_SWITCH,
                    "礼物值开关，区分状态:" + enabled);
        }
    }

}
