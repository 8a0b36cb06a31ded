/*
 * Callbacks through which a screen receives a clan's total income data or a load failure message.
 */
package com.dratavan.erban.module_hall.income.view;

import com.dratavan.xchat_android_core.module_hall.income.bean.ClanTotalIncomeInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface ClanTotalView extends Presenter {

    void onLoadFailed(String msg);

    void showClanTotal(ClanTotalIncomeInfo clanTotalIncomeInfo);
}
