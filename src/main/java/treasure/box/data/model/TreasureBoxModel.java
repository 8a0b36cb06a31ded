/*
 * Fetches the current user's key information and runs box draws through a Retrofit service, for a
 * box type the caller passes. Each public method reads the signed-in uid and ticket from AuthModel
 * at call time, then applies RxHelper's handleBeanData and handleSchedulers transformers to the
 * response; one shared instance serves all callers.
 */
package treasure.box.data.model;

import com.dratavan.treasure_box.bean.KeyInfo;
import com.dratavan.treasure_box.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The treasure box's keys and draws (honour box and radish pulling) for the current user.
 */
public class TreasureBoxModel {

    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Holder idiom: the JVM initialises this nested class, and with it the instance and its Api
     * proxy, only on the first call to get().
     */
    private static final class Holder {
        private static final TreasureBoxModel INSTANCE = new TreasureBoxModel();
    }

    public static TreasureBoxModel get() {
        return Holder.INSTANCE;
    }

    /**
     * The uid goes out as a decimal string; each call builds a new Single, and the request runs
     * only when that Single is subscribed.
     */
    public Single<KeyInfo> getKeyInfo(int boxType) {
        return api.getKeyInfo(String.valueOf(AuthModel.get().getCurrentUid()), AuthModel.get().getTicket(), boxType)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * keyNum and sendMessage go to the server as query parameters even though the request is a
     * POST, so the request carries no body.
     */
    public Single<OpenBoxResult> openBox(int boxType, int keyNum, boolean sendMessage) {
        return api.openBox(String.valueOf(AuthModel.get().getCurrentUid()), AuthModel.get().getTicket(), boxType, keyNum, sendMessage)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        @GET("/box/getKeyInfo")
        Single<ServiceResult<KeyInfo>> getKeyInfo(@Query("uid") String uid,
                                                  @Query("ticket") String ticket,
                                                  @Query("boxType") int boxType);

        @POST("/box/draw")
        Single<ServiceResult<OpenBoxResult>> openBox(@Query("uid") String uid,
                                                     @Query("ticket") String ticket,
                                                     @Query("boxType") int boxType,
                                                     @Query("keyNum") int keyNum,
                                                     @Query("sendMessage") boolean sendMessage);
    }
}
