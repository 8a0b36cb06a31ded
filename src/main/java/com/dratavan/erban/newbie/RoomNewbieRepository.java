/*
 * Fetches newbie data from the server through Retrofit and returns it as RxJava Singles. Each
 * public method sends the current user's uid as a decimal string, a fixed types value and the
 * login ticket from AuthModel. It then composes RxHelper transformers whose result type shows they
 * unwrap the ServiceResult into its payload. The instance, and with it the Retrofit service, is
 * built lazily on the first getInstance call.
 */
package com.dratavan.erban.newbie;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomNewbieInfo;
import com.dratavan.xchat_android_core.bean.RoomNewbieMessageInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RoomNewbieRepository {

    /**
     * Created once per instance; callers that go through getInstance share a single one.
     */
    private final RoomNewbieApi api = RetrofitServiceFactory.createService(RoomNewbieApi.class);

    private static final class RoomNewbieRepositoryHolder {
        public static final RoomNewbieRepository INSTANCE = new RoomNewbieRepository();
    }

    public static RoomNewbieRepository getInstance() {
        return RoomNewbieRepositoryHolder.INSTANCE;
    }

    /**
     * start is passed through as the start query, whereas getPoolList sends a page number instead;
     * pageSize is passed unchanged in both.
     */
    public Single<RoomNewbieMessageInfo> getMessageList(int start, int pageSize) {
        return api.fetchMessageList(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket(), start, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<List<RoomNewbieInfo>> getPoolList(int page, int pageSize) {
        return api.fetchPoolList(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket(), page, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Sent as a POST with every value in the query string rather than a body; uid becomes
     * helloUid, and the reply is the payload string.
     */
    public Single<String> sayHello(int uid, String message) {
        return api.postHello(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket(), uid, message)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchAndExce());

    }

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and ignores any path
     * in the base URL.
     */
    private interface RoomNewbieApi {
        @GET("/newbie/poolList")
        Single<ServiceResult<List<RoomNewbieInfo>>> fetchPoolList(
                @Query("uid") String uid,
                @Query("types") String types,
                @Query("ticket") String ticket,
                @Query("page") int page,
                @Query("pageSize") int pageSize
        );

        @GET("/newbie/messageList")
        Single<ServiceResult<RoomNewbieMessageInfo>> fetchMessageList(
                @Query("uid") String uid,
                @Query("types") String types,
                @Query("ticket") String ticket,
                @Query("start") int start,
                @Query("pageSize") int pageSize
        );

        @POST("/newbie/hello")
        Single<ServiceResult<String>> postHello(
                @Query("uid") String uid,
                @Query("types") String types,
                @Query("ticket") String ticket,
                @Query("helloUid") int helloUid,
                @Query("message") String message
        );
    }

}
