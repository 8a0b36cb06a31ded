package com.dratavan.erban.bills.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Presenter of the gift bill screen; its pages load their own lists, so it only follows the
 * screen's lifecycle.
 */
public class BillGiftIncomeGroupPresenter extends BaseMvpPresenter<Presenter> {
}
