/*
 * Reaches the server's car endpoints through one Retrofit Api held by an eagerly built singleton.
 * Listing works for any uid, and getMyCars is that call for the current user. Driving, buying and
 * giving send the current uid and ticket from AuthModel. Driving returns the raw ServiceResult,
 * while buying and giving pass through RxHelper.handleStringData and then handleSchAndExce so the
 * caller gets a String.
 */
package com.dratavan.xchat_android_core.decoration.car;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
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
 * Cars (mounts): the cars a user owns, driving one (0 parks them all), buying one and giving one.
 */
public final class CarModel extends BaseModel {

    /**
     * Built when the class loads, so get needs no lock.
     */
    private static final CarModel INSTANCE = new CarModel();

    private final Api api;

    public static CarModel get() {
        return INSTANCE;
    }

    /**
     * The constructor is private, so INSTANCE is the only model.
     */
    private CarModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<ServiceResult<List<CarInfo>>> getMyCars() {
        return getUserCarsV2(AuthModel.get().getCurrentUid());
    }

    public Single<ServiceResult<List<CarInfo>>> getUserCarsV2(long uid) {
        return api.getUserCars(uid).compose(RxHelper.handleSchAndExce());
    }

    /**
     * The result is not unwrapped, so callers read success from the ServiceResult.
     */
    public Single<ServiceResult> driveThisCar(int carId) {
        return api.driveCar(AuthModel.get().getCurrentUid(), carId, AuthModel.get().getTicket())
                .compose(RxHelper.handleSchAndExce());
    }

    /** Buys (or renews) the car; type is how it is paid. */
    public Single<String> buyThisCarV2(int carId, int type) {
        return api.buyCar(AuthModel.get().getCurrentUid(), carId, type, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * The ids are strings here, unlike the int carId of buyThisCarV2, and sendCar receives the
     * arguments in the order uid, targetUid, carId, type, ticket.
     */
    public Single<String> sendCarV2(String targetUid, String carId, int type) {
        return api.sendCar(AuthModel.get().getCurrentUid(), targetUid, carId, type, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/giftCar/v2/user/list")
        Single<ServiceResult<List<CarInfo>>> getUserCars(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/giftCar/use")
        Single<ServiceResult> driveCar(@Field("uid") long uid, @Field("carId") int carId, @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/giftCar/v2/purse")
        Single<ServiceResult<String>> buyCar(@Field("uid") long uid, @Field("carId") int carId, @Field("type") int type,
                                             @Field("ticket") String ticket);

        /**
         * targetUid and carId are sent as string form fields, exactly as the caller passes them.
         */
        @FormUrlEncoded
        @POST("/giftCar/v2/give")
        Single<ServiceResult<String>> sendCar(@Field("uid") long uid, @Field("targetUid") String targetUid,
                                              @Field("carId") String carId, @Field("type") int type,
                                              @Field("ticket") String ticket);
    }
}
