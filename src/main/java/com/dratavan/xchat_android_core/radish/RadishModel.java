/*
 * Keeps one shared RadishModel that fetches the current user's radish wallet and pages of radish
 * records from the server. updateRadishWallet unwraps the answer; on success it stores the wallet
 * in a volatile field and then posts RadishWalletInfoUpdateEvent, so listeners can read
 * getRadishWalletInfo when the event arrives. getRadishWalletInfo returns null until a refresh has
 * succeeded, and it keeps the old value when a refresh fails.
 */
package com.dratavan.xchat_android_core.radish;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.RadishRecordListInfo;
import com.dratavan.xchat_android_core.radish.event.RadishWalletInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The radish wallet: the last balance read, and its refresh, which tells the app by
 * {@link RadishWalletInfoUpdateEvent}.
 */
public final class RadishModel extends BaseModel {

    private static final RadishModel INSTANCE = new RadishModel();

    private final Api api;
    /**
     * Written only in updateRadishWallet's success step; volatile so readers on other threads see
     * the new wallet.
     */
    private volatile RadishWalletInfo radishWalletInfo;

    public static RadishModel get() {
        return INSTANCE;
    }

    private RadishModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public RadishWalletInfo getRadishWalletInfo() {
        return radishWalletInfo;
    }

    /**
     * The store and the post sit in doOnSuccess, so they happen only when the Single is subscribed
     * and succeeds; an unsubscribed Single changes nothing.
     */
    public Single<RadishWalletInfo> updateRadishWallet() {
        return api.getRadishWallet(AuthModel.get().getCurrentUid())
                .compose(RxHelper.<RadishWalletInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce())
                .doOnSuccess(info -> {
                    // Stored before the event is posted, so a listener that reads
                    // getRadishWalletInfo gets the new value.
                    radishWalletInfo = info;
                    EventBus.getDefault().post(new RadishWalletInfoUpdateEvent());
                });
    }

    /** One page of the radish records of the current user; type 2 is income, 1 is expense. */
    public Single<RadishRecordListInfo> getRadishRecords(int pageNo, int pageSize, long time, byte type) {
        // The Api takes type second, not last, and the time goes out as the date query.
        return api.getRadishRecords(AuthModel.get().getCurrentUid(), type, pageNo, pageSize, time)
                .compose(RxHelper.<RadishRecordListInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/radish/wallet/get")
        Single<ServiceResult<RadishWalletInfo>> getRadishWallet(@Query("uid") long uid);

        @GET("/radish/record/get")
        Single<ServiceResult<RadishRecordListInfo>> getRadishRecords(@Query("uid") long uid, @Query("type") byte type,
                                                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                     @Query("date") long date);
    }
}
