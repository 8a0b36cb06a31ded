/*
 * Builds paged bill queries, sends them through a Retrofit interface and returns each one as an
 * RxJava Single. Six of the eight fetch calls go to /billrecord/get and differ only in the type
 * they send; radish gifts and noble purchases each use their own path. The uid is read from
 * AuthModel when the method is called, not when the Single is subscribed. The noble call is the
 * exception and takes uid as an argument. Every fetch call ends with RxHelper.handleSchAndExce.
 */
package com.dratavan.xchat_android_core.bills;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.NobleBillListInfo;
import com.dratavan.xchat_android_core.bills.result.ChargeResult;
import com.dratavan.xchat_android_core.bills.result.ExpendResult;
import com.dratavan.xchat_android_core.bills.result.IncomedResult;
import com.dratavan.xchat_android_core.bills.result.RadishGiftResult;
import com.dratavan.xchat_android_core.bills.result.RedBagResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The bills of the current user, a page at a time: gifts sent and received, private-chat income,
 * charges, withdrawals, red bags and noble purchases. Each list comes grouped by day, the way the
 * server sends it.
 */
public final class BillModel extends BaseModel {

    /** Bill kinds the server knows. */
    public static final int TYPE_GIFT_INCOME = 1;
    public static final int TYPE_GIFT_EXPEND = 2;
    public static final int TYPE_CHAT = 3;
    public static final int TYPE_CHARGE = 4;
    public static final int TYPE_WITHDRAW = 5;
    public static final int TYPE_RED_BAG = 6;

    /**
     * Created eagerly when the class loads, so get never returns null and needs no locking.
     */
    private static final BillModel INSTANCE = new BillModel();

    private final Api api;

    public static BillModel get() {
        return INSTANCE;
    }

    private BillModel() {
        // The Api proxy is built once here and shared by every call.
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * The time argument goes out as the date query parameter; pageNo and pageSize are passed
     * through without checks.
     */
    public Single<ExpendResult> getGiftExpendBills(int pageNo, int pageSize, long time) {
        return api.getGiftExpendBills(AuthModel.get().getCurrentUid(), TYPE_GIFT_EXPEND, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<IncomedResult> getGiftIncomeBills(int pageNo, int pageSize, long time) {
        // Gift income, chat and withdraw bills all use getIncomeBills and so parse into
        // IncomedResult; only the type differs, being 1, 3 or 5.
        return api.getIncomeBills(AuthModel.get().getCurrentUid(), TYPE_GIFT_INCOME, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<IncomedResult> getChatBills(int pageNo, int pageSize, long time) {
        return api.getIncomeBills(AuthModel.get().getCurrentUid(), TYPE_CHAT, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * For example, getWithdrawBills(1, 20, t) requests /billrecord/get with the current uid,
     * type=5, pageNo=1, pageSize=20 and date=t.
     */
    public Single<IncomedResult> getWithdrawBills(int pageNo, int pageSize, long time) {
        return api.getIncomeBills(AuthModel.get().getCurrentUid(), TYPE_WITHDRAW, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<ChargeResult> getChargeBills(int pageNo, int pageSize, long time) {
        // Charge bills use type 4 but parse into ChargeResult rather than into the income or
        // expend result.
        return api.getChargeBills(AuthModel.get().getCurrentUid(), TYPE_CHARGE, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<RedBagResult> getRedBagBills(int pageNo, int pageSize, long time) {
        return api.getRedBagBills(AuthModel.get().getCurrentUid(), TYPE_RED_BAG, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    /** Radish gifts of the current user; radishType 2 is received, 1 is sent. */
    public Single<RadishGiftResult> getRadishGiftBills(int pageNo, int pageSize, long time, byte radishType) {
        // radishType goes out unchanged as the type parameter of /radish/billrecord/get, so none
        // of the TYPE constants apply here.
        return api.getRadishGiftBills(AuthModel.get().getCurrentUid(), radishType, pageNo, pageSize, time)
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Unlike the other calls, this one queries the uid it is given rather than the current one,
     * sends no date, and always asks for pages of 50.
     */
    public Single<NobleBillListInfo> loadNobleBillRecords(long uid, int pageNo) {
        // handleBeanData turns the Single<ServiceResult<NobleBillListInfo>> from the Api into the
        // Single<NobleBillListInfo> this method returns, and handleSchAndExce then wraps that
        // output.
        return api.getNobleBills(uid, pageNo, 50)
                .compose(RxHelper.<NobleBillListInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Four methods share /billrecord/get with identical parameters; they differ only in the result
     * class that Retrofit parses the body into.
     */
    private interface Api {
        @GET("/billrecord/get")
        Single<ExpendResult> getGiftExpendBills(@Query("uid") long uid, @Query("type") int type, @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize, @Query("date") long date);

        @GET("/billrecord/get")
        Single<IncomedResult> getIncomeBills(@Query("uid") long uid, @Query("type") int type, @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize, @Query("date") long date);

        @GET("/billrecord/get")
        Single<ChargeResult> getChargeBills(@Query("uid") long uid, @Query("type") int type, @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize, @Query("date") long date);

        @GET("/billrecord/get")
        Single<RedBagResult> getRedBagBills(@Query("uid") long uid, @Query("type") int type, @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize, @Query("date") long date);

        /**
         * Has the same query shape as /billrecord/get, except that type is a byte.
         */
        @GET("/radish/billrecord/get")
        Single<RadishGiftResult> getRadishGiftBills(@Query("uid") long uid, @Query("type") byte type, @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize, @Query("date") long date);

        /**
         * Takes no date parameter; the page size comes from loadNobleBillRecords.
         */
        @GET("/noble/bill/list")
        Single<ServiceResult<NobleBillListInfo>> getNobleBills(@Query("uid") long uid, @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);
    }
}
