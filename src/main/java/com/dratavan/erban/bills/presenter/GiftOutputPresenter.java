package com.dratavan.erban.bills.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.bills.view.ExpendListView;
import com.dratavan.xchat_android_core.bills.BillModel;

/**
 * Loads one page of the gift expense bills for the day chosen and hands the result or the error to the view.
 */
public class GiftOutputPresenter extends BaseMvpPresenter<ExpendListView> {

    public void getGiftExpendList(int page, int pageSize, long time) {
        BillModel.get().getGiftExpendBills(page, pageSize, time)
                .subscribe((result, throwable) -> {
                    if (mMvpView == null) {
                        return;
                    }
                    if (throwable != null) {
                        mMvpView.showExpendError(throwable.getMessage());
                    } else if (result.isSuccess()) {
                        mMvpView.showExpendList(result.getData());
                    } else {
                        mMvpView.showExpendError(result.getMessage());
                    }
                });
    }
}
