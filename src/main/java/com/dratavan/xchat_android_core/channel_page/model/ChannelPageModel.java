/*
 * Fetches the channel routing config, posts an ad activation event and looks up an inviter by
 * invite code, all through one Retrofit Api proxy that is created when the lazily built singleton
 * is first obtained with get(). getChannelPage turns any unusable response into an error, so
 * subscribers only ever receive a usable ChannelPageInfo. checkKwaiAd is fire-and-forget: it
 * gathers the device IP and HTTP user agent, subscribes on its own and discards the result.
 * checkInviteUserInRoom returns a Single that the caller must subscribe to.
 */
package com.dratavan.xchat_android_core.channel_page.model;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;

import androidx.annotation.RequiresPermission;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.channel_page.bean.ChannelPageInfo;
import com.dratavan.xchat_android_core.user.bean.InviteUserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ChannelPageModel extends BaseModel implements IChannelPageModel {
    /**
     * 标识渠道是否有效的key
     */
    public static final String KEY_FLAG_VALID_CHANNEL_PAGE = "flag_valid_channel_page";

    private static final class Helper {
        public static final ChannelPageModel INSTANCE = new ChannelPageModel();
    }

    public static ChannelPageModel get() {
        return Helper.INSTANCE;
    }

    private final Api api = RetrofitServiceFactory.create(Api.class);

    private ChannelPageModel() {
    }

    @Override
    public Single<ChannelPageInfo> getChannelPage() {
        return api.apiGetChannelPage()
                .flatMap(new Function<ServiceResult<ChannelPageInfo>, SingleSource<? extends ChannelPageInfo>>() {
                    @Override
                    public SingleSource<? extends ChannelPageInfo> apply(ServiceResult<ChannelPageInfo> channelPageInfoServiceResult) throws Exception {
                        // All three checks must pass: success flag, non-null data and a routeType
                        // other than 0. For example, a successful response with routeType 0 still
                        // becomes the error below, because 0 marks an invalid route.
                        if (channelPageInfoServiceResult.isSuccess() && channelPageInfoServiceResult.getData() != null && channelPageInfoServiceResult.getData().getRouteType() != 0) {
                            return Single.just(channelPageInfoServiceResult.getData());
                        }
                        return Single.error(new Throwable("empty channelpageinfo or connect failed"));
                    }
                });
    }

    @Override
    @RequiresPermission(allOf = {ACCESS_NETWORK_STATE, ACCESS_WIFI_STATE})
    public void checkKwaiAd(String eventType) {
        try {
            // Needs the network and wifi state permissions named in @RequiresPermission; a
            // synchronous failure here or while building the request is caught by the outer catch,
            // while request errors arrive at the second Consumer.
            String ip = NetworkUtils.getIpAddress(BasicConfig.INSTANCE.getAppContext());
            // The user agent comes from the http.agent system property; System.getProperty returns
            // null if that property is unset.
            final String ua = System.getProperty("http.agent");
            // The event type is sent as the evenType form field.
            api.checkKwaiAd(eventType, ip, ua).compose(RxHelper.handleSchedulers()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object result) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Single<InviteUserInfo> checkInviteUserInRoom(String inviteCode) {
        // Nothing is requested until the caller subscribes to the returned Single.
        return api.checkInviteUserInRoom(inviteCode)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Retrofit endpoint declarations; each method returns a Single that only issues its request
     * when it is subscribed to.
     */
    private interface Api {

        @GET("/channel/distribute/get")
        Single<ServiceResult<ChannelPageInfo>> apiGetChannelPage();

        @FormUrlEncoded
        @POST("/kuaishouAd/activeTrack")
        Single<ServiceResult<ChannelPageInfo>> checkKwaiAd(@Field("evenType") String evenType,
                                                           @Field("ip") String ip,
                                                           @Field("ua") String ua);

        /**
         * 获取活动邀请人信息
         *
         * @param inviteCode 邀请码
         */
        @GET("/user/v2/checkInviteUserInRoom")
        Single<ServiceResult<InviteUserInfo>> checkInviteUserInRoom(@Query("inviteCode") String inviteCode);

    }
}
