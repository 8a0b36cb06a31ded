/*
 * Lists a user's name plates and puts one on for the current user, through one Retrofit Api held
 * by an eagerly built singleton. RxHelper.handleBeanData unwraps the list answer to a single
 * NamePlateInfo. Wearing a plate ignores the server's data and answers with the word the caller
 * passed in.
 */
package com.dratavan.xchat_android_core.decoration.nameplate;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.nameplate.bean.NamePlateInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Name plates: the ones a user owns, and wearing one (id 0 takes it off).
 */
public final class NamePlateModel extends BaseModel {

    private static final NamePlateModel INSTANCE = new NamePlateModel();

    private final Api api;

    public static NamePlateModel get() {
        return INSTANCE;
    }

    private NamePlateModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Any uid may be asked for, and the result is one NamePlateInfo holding the whole list.
     */
    public Single<NamePlateInfo> getNamePlateList(long uid) {
        return api.getNamePlates(uid)
                .compose(RxHelper.<NamePlateInfo>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Wears the name plate; the answer is the word of the plate worn.
     */
    public Single<String> useMyNamePlate(String id, String word) {
        // handleIgnoreData runs before map, so the server's data never reaches the caller; a null
        // word becomes "", and errors from either step still reach handleSchAndExce.
        return api.useNamePlate(AuthModel.get().getCurrentUid(), id, AuthModel.get().getTicket())
                .compose(RxHelper.<ServiceResult<String>>handleIgnoreData())
                .map(message -> word == null ? "" : word)
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/nameplate/user/list")
        Single<ServiceResult<NamePlateInfo>> getNamePlates(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/nameplate/use")
        Single<ServiceResult<String>> useNamePlate(@Field("uid") long uid, @Field("id") String id,
                                                   @Field("ticket") String ticket);
    }
}
