/*
 * Singleton that reaches the withdraw endpoints through a Retrofit Api proxy and keeps the tax
 * info set from outside. Each request method reads the current uid or login ticket from AuthModel
 * when it is called, unwraps the ServiceResult with RxHelper, then applies handleSchAndExce so the
 * request runs on io, results reach the main thread, and network failures carry readable text.
 * Nothing is sent until the returned Single is subscribed.
 */
package com.dratavan.xchat_android_core.withdraw;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.bean.TaxInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Withdrawal: the user's withdraw account, binding a bank card, and the tax the start-up config
 * sets.
 */
public final class WithdrawModel extends BaseModel {

    /**
     * Created eagerly when the class loads, so get() never returns null and needs no locking.
     */
    private static final WithdrawModel INSTANCE = new WithdrawModel();

    private final Api api;
    /**
     * Volatile so a value set on one thread is seen by readers on another; it stays null until
     * setTaxInfo is called.
     */
    private volatile TaxInfo taxInfo;

    public static WithdrawModel get() {
        return INSTANCE;
    }

    private WithdrawModel() {
        // The Api proxy is made once and reused by every request.
        api = RetrofitServiceFactory.create(Api.class);
    }

    public void setTaxInfo(TaxInfo taxInfo) {
        this.taxInfo = taxInfo;
    }

    public TaxInfo getTaxInfo() {
        return taxInfo;
    }

    public Single<WithdrawInfo> getWithdrawUserInfo(long uid) {
        // Unwrapping runs before the thread and error step, so a server failure keeps its
        // FailReasonException or BalanceNotEnoughExeption type while connection errors are
        // rewritten.
        return api.getWithdrawUserInfo(uid, AuthModel.get().getTicket())
                .compose(RxHelper.<WithdrawInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    /** The tips shown above the bank card form. */
    public Single<String> getBindBankCardTips() {
        // Sent without uid or ticket; when the data is null the Single delivers the server message
        // instead, possibly "".
        return api.getBindBankCardTips()
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> bindBankCard(String bankCardNum, String bankCardName, String code) {
        // The card is bound for the current user, not for a uid given by the caller.
        return api.bindBankCard(AuthModel.get().getCurrentUid(), bankCardNum, bankCardName, code,
                AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /** Binds the Alipay account that withdrawals are paid to, confirmed by the SMS code. */
    public Single<String> bindAlipay(String account, String accountName, String code) {
        // The account and name go out as the zxcAccount and zxcAccountName form fields, the same
        // names WithdrawInfo holds.
        return api.bindAlipay(AuthModel.get().getCurrentUid(), account, accountName, code,
                AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        /**
         * The leading slash makes each path resolve from the host root of the base URL, dropping
         * any path the base URL has.
         */
        @GET("/withDraw/exchange")
        Single<ServiceResult<WithdrawInfo>> getWithdrawUserInfo(@Query("uid") long uid, @Query("ticket") String ticket);

        @GET("/withDraw/bankCard/tips")
        Single<ServiceResult<String>> getBindBankCardTips();

        @FormUrlEncoded
        @POST("/withDraw/bankCard/bind")
        Single<ServiceResult<String>> bindBankCard(@Field("uid") long uid, @Field("bankCardNum") String bankCardNum,
                                                   @Field("bankCardName") String bankCardName, @Field("code") String code,
                                                   @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/withDraw/bound")
        Single<ServiceResult<String>> bindAlipay(@Field("uid") long uid, @Field("zxcAccount") String account,
                                                 @Field("zxcAccountName") String accountName, @Field("code") String code,
                                                 @Field("ticket") String ticket);
    }
}
