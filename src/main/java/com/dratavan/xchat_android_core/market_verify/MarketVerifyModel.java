/*
 * Eager singleton whose Retrofit Api fetches the log-in tips and which exposes the market-review
 * flag. loadLoginTip unwraps the ServiceResult and then applies RxHelper.handleSchAndExce instead
 * of handleSchedulers.
 */
package com.dratavan.xchat_android_core.market_verify;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.LoginTipsInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * Whether the app is under a market's review (some entries are hidden then), and the tips of the
 * log-in screen.
 */
public final class MarketVerifyModel extends BaseModel {

    private static final MarketVerifyModel INSTANCE = new MarketVerifyModel();

    private final Api api;
    /**
     * Volatile, so a read on any thread sees the latest write; it starts as false.
     */
    private volatile boolean marketChecking;

    public static MarketVerifyModel get() {
        return INSTANCE;
    }

    private MarketVerifyModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public boolean isMarketChecking() {
        return marketChecking;
    }

    /**
     * Each call makes a new request; nothing is kept.
     */
    public Single<LoginTipsInfo> loadLoginTip() {
        return api.loginTips()
                .compose(RxHelper.<LoginTipsInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/client/loginTips")
        Single<ServiceResult<LoginTipsInfo>> loginTips();
    }
}
