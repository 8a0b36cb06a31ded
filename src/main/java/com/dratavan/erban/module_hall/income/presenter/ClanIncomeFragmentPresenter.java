/*
 * Fetches clan income totals for a clan id and date range from one GET endpoint, then hands the
 * result to the view, or the error's message on failure. The view is checked for null in both
 * paths, and bindToLifecycle drops answers that arrive after the lifecycle ends.
 */
package com.dratavan.erban.module_hall.income.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.module_hall.income.view.ClanTotalView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.module_hall.income.bean.ClanTotalIncomeInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads the hall's income for a date range; the current user's uid and ticket go with the request
 * as the common parameters.
 */
public class ClanIncomeFragmentPresenter extends BaseMvpPresenter<ClanTotalView> {

    /**
     * Built once per presenter from the private interface below. Its query names clanId, startDate
     * and endDate are what the server receives, so renaming them changes the request.
     */
    private final Api api = RetrofitServiceFactory.create(Api.class);

    public void loadClanIncome(long clanId, String startDate, String endDate) {
        api.load(clanId, startDate, endDate)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if (mMvpView != null) mMvpView.showClanTotal(info);
                }, throwable -> {
                    if (mMvpView != null) mMvpView.onLoadFailed(throwable.getMessage());
                });
    }

    private interface Api {
        @GET("/hall/income/clan")
        Single<ServiceResult<ClanTotalIncomeInfo>> load(@Query("clanId") long clanId, @Query("startDate") String startDate, @Query("endDate") String endDate);
    }
}
