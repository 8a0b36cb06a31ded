/*
 * Callbacks that deliver a member's received gifts, possibly null or empty, or a failure message
 * to the detail screen.
 */
package com.dratavan.erban.module_hall.income.view;

import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeGiftInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface IncomeDetailView extends Presenter {

    void showIncomeGifts(List<IncomeGiftInfo> data);

    void onLoadFailed(String msg);
}
