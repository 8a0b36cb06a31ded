/*
 * Fetches single-room income totals for a start and end time and passes the result to
 * showSingleRoomTotal, or the error's message to onLoadFailed. It applies handleBeanData,
 * handleSchedulers and bindToLifecycle in that order, like the other income presenters here.
 */
package com.dratavan.erban.module_hall.income.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.module_hall.income.view.SingleRoomTotalView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.module_hall.income.bean.SingleRoomTotalIncomeInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads the hall's income for a date range; the current user's uid and ticket go with the request
 * as the common parameters.
 */
public class SingRoomIncomeFragmentPresenter extends BaseMvpPresenter<SingleRoomTotalView> {

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public void loadSingleRoomIncome(String startTime, String endTime) {
        api.load(startTime, endTime)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if (mMvpView != null) mMvpView.showSingleRoomTotal(info);
                }, throwable -> {
                    if (mMvpView != null) mMvpView.onLoadFailed(throwable.getMessage());
                });
    }

    private interface Api {
        /**
         * The query keys are startTime and endTime, not the startDate and endDate of the total
         * endpoint, so the values passed in are sent under those names.
         */
        @GET("/hall/income/singleRoom")
        Single<ServiceResult<SingleRoomTotalIncomeInfo>> load(@Query("startTime") String startTime, @Query("endTime") String endTime);
    }
}
