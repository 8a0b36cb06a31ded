package com.dratavan.erban.radish.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.radish.record.RadishRecordView;
import com.dratavan.xchat_android_core.radish.RadishModel;

/**
 * Loads one page of radish records (income or expense) for the chosen day and hands the list or
 * the error to the view.
 */
public class RadishRecordFrgPresenter extends BaseMvpPresenter<RadishRecordView> {

    public void loadRecords(int page, int pageSize, long time, byte radishType) {
        RadishModel.get().getRadishRecords(page, pageSize, time, radishType)
                .subscribe((info, throwable) -> {
                    if (mMvpView == null) {
                        return;
                    }
                    if (throwable != null) {
                        mMvpView.showError(throwable.getMessage());
                    } else {
                        mMvpView.showRecordList(info);
                    }
                });
    }
}
