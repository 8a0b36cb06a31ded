package com.dratavan.erban.bills.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.bills.view.IncomeListView;
import com.dratavan.xchat_android_core.bills.BillModel;

/**
 * Loads one page of the gift income bills for the day chosen and hands the result or the error to the view.
 */
public class GiftIncomePresenter extends BaseMvpPresenter<IncomeListView> {

    public void getGiftIncomeList(int page, int pageSize, long time) {
        BillModel.get().getGiftIncomeBills(page, pageSize, time)
                .subscribe((result, throwable) -> {
                    if (mMvpView == null) {
                        return;
                    }
                    if (throwable != null) {
                        mMvpView.showIncomeError(throwable.getMessage());
                    } else if (result.isSuccess()) {
                        mMvpView.showIncomeList(result.getData());
                    } else {
                        mMvpView.showIncomeError(result.getMessage());
                    }
                });
    }
}
