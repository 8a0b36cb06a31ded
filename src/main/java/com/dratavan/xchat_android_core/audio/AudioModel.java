/*
 * Exposes the voice features' server calls as RxJava Singles, with one public method for each
 * endpoint of the nested Retrofit interface. Each public method calls Api and then applies two
 * RxHelper transformers in the same order: first the bean or string handling, which turns
 * ServiceResult<T> into T, then the scheduler handling. Some calls add the current uid or the
 * login ticket from AuthModel when they are made, and the others send only what the caller passes.
 * A single lazily created instance holds the one Api proxy, which the private constructor builds.
 */
package com.dratavan.xchat_android_core.audio;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.audio.bean.HistoryVoiceInfo;
import com.dratavan.xchat_android_core.audio.bean.UserVoiceInfo;
import com.dratavan.xchat_android_core.audio.bean.VoiceCardInfo;
import com.dratavan.xchat_android_core.audio.bean.VoiceMatchInfo;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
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
 * 声音：声音匹配（声音瓶）列表、喜欢/不喜欢一条声音、上次录的声音与沿用它、声音的播放次数、
 * 我录的声音、录音台词卡与保存录好的声音
 */
public class AudioModel extends BaseModel {
    /**
     * Retrofit proxy for the endpoints in Api. It is created once in the constructor and shared by
     * every request method.
     */
    private final Api api;

    /**
     * Holder idiom: the JVM initialises INSTANCE when get() is first called, so creation is lazy
     * and thread-safe without explicit locking.
     */
    private static final class Helper {
        private static final AudioModel INSTANCE = new AudioModel();
    }

    public static AudioModel get() {
        return Helper.INSTANCE;
    }

    private AudioModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * @param gender 筛选性别，0 不限
     */
    public Single<List<VoiceMatchInfo>> getVoiceMatchList(int gender, int pageSize) {
        // The uid is read from AuthModel at call time instead of taken from the caller, so this
        // list is always requested for whatever uid AuthModel reports as current.
        return api.matchList(AuthModel.get().getCurrentUid(), gender, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * @param like 1 喜欢，0 不喜欢
     */
    public Single<String> likeOrUnlikeVoice(long uid, long voiceId, int like) {
        // The login ticket from AuthModel is added to the form. handleStringData is used because
        // this endpoint's payload is a String, not a bean.
        return api.like(uid, voiceId, like, AuthModel.get().getTicket())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<HistoryVoiceInfo> queryHistoryVoice(long uid) {
        return api.history(uid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 沿用上次录的声音作为当前的声音
     */
    public Single<String> syncHistoryVoice(long uid, long voiceId) {
        return api.syncHistory(uid, voiceId, AuthModel.get().getTicket())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 播放了 playUid 的声音，计一次播放
     */
    public Single<String> addPlayCount(long uid, Long voiceId, long playUid) {
        // voiceId is a boxed Long, and Retrofit leaves a null @Field value out of the form. uid
        // and playUid are sent as given, with no ticket.
        return api.playCount(uid, voiceId, playUid)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 我录的声音
     */
    public Single<List<UserVoiceInfo>> getMyVoiceList(long uid) {
        return api.myVoiceList(uid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 录声音时换着看的台词卡，每次取一页
     */
    public Single<List<VoiceCardInfo>> getVoiceCards(long uid, int pageSize) {
        return api.voiceCards(uid, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 保存录好的声音
     *
     * @param voiceId 重新录制时为原来那条声音，新录时为 null
     * @param cardId  录音时看的台词卡，可为 null
     */
    public Single<UserVoiceInfo> saveVoice(long uid, Long voiceId, Long cardId, String voiceUrl, int voiceLength) {
        // Retrofit leaves a null voiceId or cardId out of the form body, so a new recording is
        // sent without voiceId and a re-recording includes it.
        return api.saveVoice(uid, voiceId, cardId, voiceUrl, voiceLength, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Retrofit service definition. Every method wraps its payload in ServiceResult, and each path
     * starts with '/', so Retrofit resolves it from the host root of the base URL that
     * RetrofitServiceFactory configures.
     */
    interface Api {
        @GET("/voice/my/list")
        Single<ServiceResult<List<UserVoiceInfo>>> myVoiceList(@Query("uid") long uid);

        @GET("/voice/card/list")
        Single<ServiceResult<List<VoiceCardInfo>>> voiceCards(@Query("uid") long uid, @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/voice/save")
        Single<ServiceResult<UserVoiceInfo>> saveVoice(@Field("uid") long uid, @Field("voiceId") Long voiceId,
                                                       @Field("cardId") Long cardId, @Field("voiceUrl") String voiceUrl,
                                                       @Field("voiceLength") int voiceLength, @Field("ticket") String ticket);

        @GET("/voice/match/list")
        Single<ServiceResult<List<VoiceMatchInfo>>> matchList(@Query("uid") long uid, @Query("gender") int gender,
                                                              @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/voice/like")
        Single<ServiceResult<String>> like(@Field("uid") long uid, @Field("voiceId") long voiceId,
                                           @Field("like") int like, @Field("ticket") String ticket);

        @GET("/voice/history")
        Single<ServiceResult<HistoryVoiceInfo>> history(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/voice/history/use")
        Single<ServiceResult<String>> syncHistory(@Field("uid") long uid, @Field("voiceId") long voiceId,
                                                  @Field("ticket") String ticket);

        /**
         * The only POST here without a ticket field.
         */
        @FormUrlEncoded
        @POST("/voice/play/count")
        Single<ServiceResult<String>> playCount(@Field("uid") long uid, @Field("voiceId") Long voiceId,
                                                @Field("playUid") long playUid);
    }
}
