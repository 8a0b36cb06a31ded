/*
 * Keeps one shared instance that holds the bank card chosen for a union pay payment and the order
 * being paid, and asks the server for an order's result. The card and the order are plain volatile
 * fields that callers set and read in whatever order they need; the model never resets them
 * itself, so each stays until it is replaced. unionPayResult sends the current uid along with the
 * order number.
 */
package com.dratavan.xchat_android_core.pay.model.unionpay;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.unionpay.UnionPayOrder;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Union pay by bank card: the card chosen for the payment, the order being paid, and the query of
 * an order's result.
 */
public final class UnionPayModel extends BaseModel {

    private static final UnionPayModel INSTANCE = new UnionPayModel();

    private final Api api;
    /**
     * Volatile, so a value set on one thread is seen on another; the card and the order are still
     * written separately, not as one step.
     */
    private volatile BankCardBean selectedBankInfo;
    private volatile UnionPayOrder unionPayOrder;

    public static UnionPayModel getInstance() {
        return INSTANCE;
    }

    private UnionPayModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public void setSelectedBankInfo(BankCardBean bankInfo) {
        this.selectedBankInfo = bankInfo;
    }

    public BankCardBean getSelectedBankInfo() {
        return selectedBankInfo;
    }

    public UnionPayOrder getUnionPayOrder() {
        return unionPayOrder;
    }

    public void setUnionPayOrder(UnionPayOrder unionPayOrder) {
        this.unionPayOrder = unionPayOrder;
    }

    /** The result of the order as the server knows it now. */
    public Single<ServiceResult<Object>> unionPayResult(String orderNo) {
        // No scheduler or data unwrapping is applied here, so the caller picks its threads and
        // checks the ServiceResult code itself.
        return api.unionPayResult(AuthModel.get().getCurrentUid(), orderNo);
    }

    private interface Api {
        @GET("/charge/unionpay/result")
        Single<ServiceResult<Object>> unionPayResult(@Query("uid") long uid, @Query("orderNo") String orderNo);
    }
}
