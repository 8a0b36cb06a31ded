/*
 * Callbacks through which a screen receives an income total summary or a load failure message.
 */
package com.dratavan.erban.module_hall.income.view;

import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeTotalInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface IncomeTotalView extends Presenter {

    void onLoadFailed(String msg);

    void showIncomeTotal(IncomeTotalInfo incomeTotalInfo);
}
