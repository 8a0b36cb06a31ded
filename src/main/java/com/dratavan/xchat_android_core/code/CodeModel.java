/*
 * Posts the phone and type as the form fields mobile and type to /sms/getCode, through an Api
 * built once by the eager singleton. The ServiceResult<String> reply then runs through
 * handleIgnoreData and handleSchAndExce, in that order.
 */
package com.dratavan.xchat_android_core.code;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends an SMS verification code to a phone, for the purpose given by type.
 */
public final class CodeModel extends BaseModel {

    private static final CodeModel INSTANCE = new CodeModel();

    private final Api api;

    public static CodeModel get() {
        return INSTANCE;
    }

    private CodeModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<String> sendCode(String phone, int type) {
        // The explicit type argument ties handleIgnoreData to the ServiceResult<String> that the
        // Api returns.
        return api.sendCode(phone, type)
                .compose(RxHelper.<ServiceResult<String>>handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("/sms/getCode")
        Single<ServiceResult<String>> sendCode(@Field("mobile") String phone, @Field("type") int type);
    }
}
