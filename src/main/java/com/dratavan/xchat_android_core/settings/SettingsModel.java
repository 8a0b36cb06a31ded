/*
 * Sends the user's privacy and notice switches to the server, each as one form POST to the same
 * update endpoint carrying a key and a boolean value. One eagerly built instance holds a single
 * Retrofit proxy. The three show methods take the uid from the caller and return the raw
 * ServiceResult. setSysMsgNotify uses the logged-in uid and passes the result through RxHelper's
 * string and scheduling transformers.
 */
package com.dratavan.xchat_android_core.settings;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's privacy and notice switches, kept by the server: showing location and age, being
 * matched to chat, and system message notices.
 */
public final class SettingsModel extends BaseModel {

    private static final SettingsModel INSTANCE = new SettingsModel();

    private final Api api;

    public static SettingsModel get() {
        return INSTANCE;
    }

    private SettingsModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<ServiceResult<String>> showLocation(long uid, boolean show) {
        return api.updateSetting(uid, "showLocation", show);
    }

    public Single<ServiceResult<String>> showAge(long uid, boolean show) {
        // Retrofit sends the boolean as text, so showAge(42, false) posts uid=42, key=showAge,
        // value=false.
        return api.updateSetting(uid, "showAge", show);
    }

    public Single<ServiceResult<String>> showMatchChat(long uid, boolean show) {
        // The key sent is matchChat, which differs from the method's name.
        return api.updateSetting(uid, "matchChat", show);
    }

    public Single<String> setSysMsgNotify(boolean notify) {
        return api.updateSetting(AuthModel.get().getCurrentUid(), "sysMsgNotify", notify)
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("/user/setting/update")
        Single<ServiceResult<String>> updateSetting(@Field("uid") long uid, @Field("key") String key,
                                                    @Field("value") boolean value);
    }
}
