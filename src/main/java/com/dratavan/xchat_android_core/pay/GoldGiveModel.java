/*
 * Gives gold to another user and lists the preset amounts that can be given, both as RxJava
 * Singles over a private Retrofit API. giveGold always sends the signed-in uid as the sender. Once
 * the server confirms, it broadcasts the returned integer on the EventBus and starts a wallet
 * refresh through PayModel, so the shared cached balance catches up with the server.
 */
package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.GiveInfo;
import com.dratavan.xchat_android_core.pay.event.SendGoldSuccessEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class GoldGiveModel extends BaseModel implements IGoldGiveModel {

    private final Api api = RetrofitServiceFactory.create(Api.class);

    @Override
    public Single<List<GiveInfo>> getGiveItemList() {
        return api.apiGoldSendList()
                .compose(RxHelper.handleCommon(ArrayList::new));
    }

    @Override
    public Single<Integer> giveGold(long targetUid, int goldNum, String paymentPwd) {
        // The sender uid is read at call time from AuthModel, so the call uses whichever account
        // is signed in when giveGold is invoked.
        return api.apiGoldSend(AuthModel.get().getCurrentUid(), targetUid, goldNum, paymentPwd)
                .compose(RxHelper.handleCommon())
                .doOnSuccess(integer -> {
                    // Runs only on success, after handleCommon has unwrapped the integer; a failed
                    // call posts no event and triggers no refresh.
                    EventBus.getDefault().post(new SendGoldSuccessEvent(integer));
                    // The refresh result is not returned to this caller. PayModel's own success
                    // hook stores the new wallet and posts GetWalletInfoEvent, which is how
                    // listeners learn the new balance.
                    PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe();
                });
    }


    /**
     * Query parameters, except the payment password, which travels in the form body of this POST.
     */
    private interface Api {

        /**
         * 赠送金币
         */
        @FormUrlEncoded
        @POST("gold/send")
        Single<ServiceResult<Integer>> apiGoldSend(@Query("uid") long uid,
                                                   @Query("targetUid") long targetUid,
                                                   @Query("goldNum") int goldNum,
                                                   @Field("paymentPwd") String paymentPwd);

        /**
         * 金币赠送项列表
         */
        @GET("gold/sendList")
        Single<ServiceResult<List<GiveInfo>>> apiGoldSendList();
    }

}
