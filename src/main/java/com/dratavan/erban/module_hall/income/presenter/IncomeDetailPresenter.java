/*
 * Requests the gifts one receiver got over a time range and passes them to the view, or the
 * error's message on failure. The view is null-checked in both paths, and answers that arrive
 * after the lifecycle ends are dropped.
 */
package com.dratavan.erban.module_hall.income.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.module_hall.income.view.IncomeDetailView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeGiftInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads the gifts one member received in the hall over a date range.
 */
public class IncomeDetailPresenter extends BaseMvpPresenter<IncomeDetailView> {

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public void loadIncomeDetail(long reciveUid, String startTime, String endTime) {
        api.load(reciveUid, startTime, endTime)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    if (mMvpView != null) mMvpView.showIncomeGifts(data);
                }, throwable -> {
                    if (mMvpView != null) mMvpView.onLoadFailed(throwable.getMessage());
                });
    }

    private interface Api {
        @GET("/hall/income/giftDetail")
        Single<ServiceResult<List<IncomeGiftInfo>>> load(@Query("reciveUid") long reciveUid,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime);
    }
}
