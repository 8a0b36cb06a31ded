/*
 * Implements the sign-in model by calling the server's /sign endpoints through a Retrofit Api
 * built in the constructor. Every method except drawNotice sends the current uid. Every method
 * except signShare unwraps the ServiceResult data with handleBeanData, then applies
 * handleSchAndExce, and leaves the subscription to the caller. signShare subscribes itself and
 * drops both the result and any error. Nothing is cached between calls, so each subscription is a
 * fresh request.
 */
package com.dratavan.xchat_android_core.radish.signin;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReplenishSignInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Unlike the other models here, it has a public constructor and no shared instance, so each new
 * SignInModel builds its own Api.
 */
public class SignInModel extends BaseModel implements ISignInModel {

    private final Api api;

    public SignInModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Read when a method builds its request, not when the Single is subscribed, so a Single built
     * before a change of user still carries the old uid.
     */
    private long uid() {
        return AuthModel.get().getCurrentUid();
    }

    @Override
    public Single<SignInfo> sign() {
        // handleBeanData comes first, so the data is unwrapped before handleSchAndExce applies to
        // the stream; the same order is used throughout.
        return api.sign(uid()).compose(RxHelper.<SignInfo>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<SignDetailInfo> signDetail() {
        return api.signDetail(uid()).compose(RxHelper.<SignDetailInfo>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<SignDrawInfo> signDraw() {
        return api.signDraw(uid()).compose(RxHelper.<SignDrawInfo>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<List<DrawNoticeInfo>> drawNotice() {
        // The only request here that is sent without the uid.
        return api.drawNotice().compose(RxHelper.<List<DrawNoticeInfo>>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<List<RewardNoticeInfo>> getRewardTodayNotice() {
        return api.rewardTodayNotice(uid()).compose(RxHelper.<List<RewardNoticeInfo>>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<List<RewardNoticeInfo>> getRewardTotalNotice() {
        return api.rewardTotalNotice(uid()).compose(RxHelper.<List<RewardNoticeInfo>>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<ReceiveTotalRewardInfo> receiveTotalReward(long rewardId) {
        // rewardId goes out as the form field id.
        return api.receiveTotalReward(uid(), rewardId).compose(RxHelper.<ReceiveTotalRewardInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<Boolean> signRemind() {
        // No desired state is sent, since the server switches the reminder, so two successful
        // calls in a row leave it as it was.
        return api.signRemind(uid()).compose(RxHelper.<Boolean>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<ReplenishSignInfo> getReplenishSignInfo(int signDay) {
        // signDay is a query here but a form field in replenish; this is a GET, while
        // replenishSign posts the make-up sign-in itself.
        return api.replenishInfo(uid(), signDay).compose(RxHelper.<ReplenishSignInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<SignInfo> replenishSign(int signDay) {
        return api.replenish(uid(), signDay).compose(RxHelper.<SignInfo>handleBeanData()).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<String> getShareImage(int shareType, String signDays, String prizeName) {
        // signDays and prizeName go out as the day and reward queries, and the answer's data is a
        // String.
        return api.shareImage(uid(), shareType, signDays, prizeName)
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    /** Tells the server that the sign-in was shared; the answer is not needed. */
    @Override
    public void signShare() {
        // Only handleSchAndExce is applied, so the raw ServiceResult reaches the empty success
        // handler. The empty error handler keeps failures from reaching RxJava's global error
        // handler. The Disposable is not kept, so the request cannot be cancelled.
        api.signShare(uid()).compose(RxHelper.<ServiceResult<String>>handleSchAndExce())
                .subscribe(result -> {
                }, error -> {
                });
    }

    /**
     * The POST endpoints are form-encoded and send the uid as a field; the GET endpoints send it
     * as a query.
     */
    private interface Api {
        @FormUrlEncoded
        @POST("/sign/doSign")
        Single<ServiceResult<SignInfo>> sign(@Field("uid") long uid);

        @GET("/sign/baseInfo")
        Single<ServiceResult<SignDetailInfo>> signDetail(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/sign/drawGold")
        Single<ServiceResult<SignDrawInfo>> signDraw(@Field("uid") long uid);

        @GET("/sign/getNotice")
        Single<ServiceResult<List<DrawNoticeInfo>>> drawNotice();

        @GET("/sign/rewardTodayNotice")
        Single<ServiceResult<List<RewardNoticeInfo>>> rewardTodayNotice(@Query("uid") long uid);

        @GET("/sign/rewardTotalNotice")
        Single<ServiceResult<List<RewardNoticeInfo>>> rewardTotalNotice(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/sign/receiveTotalReward")
        Single<ServiceResult<ReceiveTotalRewardInfo>> receiveTotalReward(@Field("uid") long uid, @Field("id") long rewardId);

        @FormUrlEncoded
        @POST("/sign/remind")
        Single<ServiceResult<Boolean>> signRemind(@Field("uid") long uid);

        @GET("/sign/replenishInfo")
        Single<ServiceResult<ReplenishSignInfo>> replenishInfo(@Query("uid") long uid, @Query("signDay") int signDay);

        @FormUrlEncoded
        @POST("/sign/replenish")
        Single<ServiceResult<SignInfo>> replenish(@Field("uid") long uid, @Field("signDay") int signDay);

        @GET("/sign/shareImage")
        Single<ServiceResult<String>> shareImage(@Query("uid") long uid, @Query("shareType") int shareType,
                                                 @Query("day") String signDays, @Query("reward") String prizeName);

        @FormUrlEncoded
        @POST("/sign/share")
        Single<ServiceResult<String>> signShare(@Field("uid") long uid);
    }
}
