/*
 * Calls the server's private-chat limit endpoints through one shared model. The constructor builds
 * a Retrofit client for the nested API interface. Each public method calls one endpoint and runs
 * its result through RxHelper transformers, data handling first and then scheduling, returning a
 * Single for the caller to subscribe to.
 */
package com.dratavan.erban.ui.im.privatechat;

import com.dratavan.xchat_android_core.bean.PrivateChatLimitInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class PrivateChatLimitModel extends BaseMvpModel {

    private static PrivateChatLimitModel instance;

    private PrivateChatApi api;

    public PrivateChatLimitModel() {
        api = RetrofitServiceFactory.create(PrivateChatApi.class);
    }

    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * that both passed the first check from each creating a model.
     */
    public static PrivateChatLimitModel getInstance() {
        if (instance == null) {
            synchronized (PrivateChatLimitModel.class) {
                if (instance == null) {
                    instance = new PrivateChatLimitModel();
                }
            }
        }
        return instance;
    }

    /**
     * 查询私聊信息限制信息
     */
    public Single<PrivateChatLimitInfo> fetchLimitInfo(String receiverUid) {
        return api.fetchLimit(receiverUid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 发送信息
     */
    public Single<String> sendLimitedMessage(String receiverUid, String content) {
        return api.sendLimited(receiverUid, content).compose(RxHelper.handleStringData()).compose(RxHelper.handleSchedulers());
    }

    private interface PrivateChatApi {

        @GET("/privateChat/limit")
        Single<ServiceResult<PrivateChatLimitInfo>> fetchLimit(@Query("receiverUid") String receiverUid);

        @GET("/privateChat/limitSend")
        Single<ServiceResult<String>> sendLimited(@Query("receiverUid") String receiverUid, @Query("content") String content);

    }
}
