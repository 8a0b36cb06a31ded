/*
 * Callbacks that deliver a per-room income total with its rows, or a failure message, to
 * SingleRoomIncomeFragment.
 */
package com.dratavan.erban.module_hall.income.view;

import com.dratavan.xchat_android_core.module_hall.income.bean.SingleRoomTotalIncomeInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface SingleRoomTotalView extends Presenter {

    void onLoadFailed(String msg);

    void showSingleRoomTotal(SingleRoomTotalIncomeInfo singleRoomTotalIncomeInfo);
}
