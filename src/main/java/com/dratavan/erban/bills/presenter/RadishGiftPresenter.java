package com.dratavan.erban.bills.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.bills.view.RadishGiftListView;
import com.dratavan.xchat_android_core.bills.BillModel;

/**
 * Loads one page of the radish gift bills for the day chosen and hands the result or the error to the view.
 */
public class RadishGiftPresenter extends BaseMvpPresenter<RadishGiftListView> {

    public void getRadishGiftList(int page, int pageSize, long time, byte radishType) {
        BillModel.get().getRadishGiftBills(page, pageSize, time, radishType)
                .subscribe((result, throwable) -> {
                    if (mMvpView == null) {
                        return;
                    }
                    if (throwable != null) {
                        mMvpView.showRadishGiftError(throwable.getMessage());
                    } else if (result.isSuccess()) {
                        mMvpView.showRadishGiftList(result.getData());
                    } else {
                        mMvpView.showRadishGiftError(result.getMessage());
                    }
                });
    }
}
