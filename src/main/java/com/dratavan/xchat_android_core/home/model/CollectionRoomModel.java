/*
 * Wraps two room-collection endpoints behind a lazily created singleton. followRoom collects a
 * room for the signed-in user, and getCollectionRoomList fetches one page of collected rooms for
 * any uid. followRoom reads the current uid and ticket from AuthModel at call time and sends them
 * with the room id and type. It turns the ServiceResult into either the server message or an error
 * that carries that message. getCollectionRoomList sends its numbers as strings and passes the
 * response through RxHelper's bean-data and scheduler transformers.
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.CollectionRoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class CollectionRoomModel extends BaseModel {
    private Api api = RetrofitServiceFactory.create(Api.class);
    /**
     * Volatile so that a thread taking the unlocked fast path in get() sees a fully constructed
     * instance, not a reference published before the constructor finished.
     */
    private volatile static CollectionRoomModel model;

    private CollectionRoomModel() {
    }

    public static CollectionRoomModel get() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (model == null) {
            synchronized (CollectionRoomModel.class) {
                if (model == null) {
                    model = new CollectionRoomModel();
                }
            }
        }

        return model;
    }

    /**
     * @param type       收藏类型
     * @param followRoom 房间ID
     *                   添加收藏房间
     */
    public Single<String> followRoom(String type, long followRoom) {
        // Uid and ticket are read on every call, not stored, so a user who logs in or out between
        // calls is reflected in the next request.
        long currentUid = AuthModel.get().getCurrentUid();
        String ticket = AuthModel.get().getTicket();
        return api.followRoom(String.valueOf(currentUid), String.valueOf(followRoom), type, ticket)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> response) throws Exception {
                        // On success the emitted value is the server's message text; the String
                        // data field of the response is not read.
                        if (response.isSuccess()) {
                            return Single.just(response.getMessage());
                        } else {
                            return Single.error((new Throwable(response.getMessage())));
                        }
                    }
                })
                .doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String aBoolean) throws Exception {

                    }
                })
                .compose(RxHelper.handleSchedulers());
    }


    /**
     * 获取收藏的房间列表
     */
    public Single<CollectionRoomInfo> getCollectionRoomList(long uid, int page, int pagSize) {
        // Each number is sent as its decimal string, e.g. uid 42, page 1, pagSize 20 become "42",
        // "1" and "20".
        return api.getCollectionRoomList(String.valueOf(uid), String.valueOf(page), String.valueOf(pagSize))
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }


    private interface Api {
        /**
         * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
         * path. GameHomeModel's "/..." paths resolve from the host root instead.
         */
        @GET("fans/fansRoomList")
        Single<ServiceResult<CollectionRoomInfo>> getCollectionRoomList(
                @Query("uid") String uid,
                @Query("page") String page,
                @Query("pageSize") String pageSize
        );

        /**
         * @param type       收藏类型
         * @param followRoom 房间ID
         *                   添加收藏房间
         */
        @POST("fans/fansRoom")
        Single<ServiceResult<String>> followRoom(
                @Query("uid") String touid,
                @Query("roomUid") String followRoom,
                @Query("type") String type,
                @Query("ticket") String ticket
        );

    }


}
