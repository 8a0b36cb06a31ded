package com.dratavan.xchat_android_core.praise;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Following (praise) and unfollowing users. Every result is posted as a {@link PraiseEvent} or an
 * {@link IsLikedEvent}, and the uids the current user follows are remembered, so a screen can ask
 * {@link #isPraised(long)} without a request.
 */
public final class PraiseModel extends BaseModel {

    /** Operation types the server takes: 1 follows, 2 unfollows. */
    public static final int TYPE_PRAISE = 1;
    public static final int TYPE_CANCEL_PRAISE = 2;

    private static final PraiseModel INSTANCE = new PraiseModel();

    private final Api api;
    private final Set<Long> praisedUids = Collections.synchronizedSet(new HashSet<>());
    private volatile long followRoomSuccessRoomUid;

    public static PraiseModel get() {
        return INSTANCE;
    }

    private PraiseModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Follows (praise true) or unfollows the user; on success the answer is the server's message.
     */
    public Single<String> praise(long likedUid, boolean praise) {
        return api.praise(AuthModel.get().getCurrentUid(), likedUid, praise ? TYPE_PRAISE : TYPE_CANCEL_PRAISE,
                AuthModel.get().getTicket())
                .compose(RxHelper.<ServiceResult<String>>handleSchedulers())
                .compose(RxHelper.<String>handleStringData())
                .doOnSuccess(s -> {
                    if (praise) {
                        praisedUids.add(likedUid);
                    } else {
                        praisedUids.remove(likedUid);
                    }
                    EventBus.getDefault().post(new PraiseEvent(likedUid, praise));
                })
                .doOnError(e -> EventBus.getDefault().post(new PraiseEvent(likedUid, praise,
                        e.getMessage() == null ? "" : e.getMessage())));
    }

    /**
     * Whether uid follows likedUid.
     */
    public Single<Boolean> isPraised(long uid, long likedUid) {
        return api.isLike(uid, likedUid)
                .compose(RxHelper.<Boolean>handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(liked -> {
                    if (uid == AuthModel.get().getCurrentUid()) {
                        if (liked) {
                            praisedUids.add(likedUid);
                        } else {
                            praisedUids.remove(likedUid);
                        }
                    }
                    EventBus.getDefault().post(new IsLikedEvent(liked, likedUid));
                });
    }

    /**
     * Whether the current user follows this user, as far as the answers so far tell.
     */
    public boolean isPraised(long likedUid) {
        return praisedUids.contains(likedUid);
    }

    /**
     * Remembers the room whose owner was followed from the room, so the room can tip once.
     */
    public void setFollowRoomSuccessRoomTip(long roomUid) {
        followRoomSuccessRoomUid = roomUid;
        praisedUids.add(roomUid);
    }

    public long getFollowRoomSuccessRoomTip() {
        return followRoomSuccessRoomUid;
    }

    private interface Api {
        @FormUrlEncoded
        @POST("/fans/like")
        Single<ServiceResult<String>> praise(@Field("uid") long uid, @Field("likedUid") long likedUid,
                                             @Field("type") int type, @Field("ticket") String ticket);

        @GET("/fans/islike")
        Single<ServiceResult<Boolean>> isLike(@Query("uid") long uid, @Query("isLikeUid") long likedUid);
    }
}
