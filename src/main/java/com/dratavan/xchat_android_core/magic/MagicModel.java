/*
 * Serves magics to the room. getLocalMagicList loads the list from the server once and keeps it in
 * a volatile field, and getMagicInfo searches that field by id. sendMagic and sendBatchMagic post
 * the signed-in user's uid and ticket with the current room's uid, unwrap the ServiceResult with
 * RxHelper and apply its schedulers. handleMagicGiftValue takes the gift values from any of three
 * magic attachment kinds and passes them to GiftValueMrg to update the mic charm. The single
 * instance is built eagerly, and its Retrofit Api is created in the constructor.
 */
package com.dratavan.xchat_android_core.magic;


import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicBatchAttachment;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicMultiReceiverInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueCommonUpdate;
import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Magics: the list on sale (kept once loaded), sending one to a user or to several, and the mic
 * charm that a received magic adds.
 */
public final class MagicModel extends BaseModel {

    private static final MagicModel INSTANCE = new MagicModel();

    private final Api api;
    /**
     * Null until the first successful load; written only from doOnSuccess in getLocalMagicList,
     * and read into a local once per call.
     */
    private volatile List<MagicInfo> magicList;

    public static MagicModel get() {
        return INSTANCE;
    }

    private MagicModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * The magic list: the kept one when it is loaded, else from the server.
     */
    public Single<List<MagicInfo>> getLocalMagicList() {
        // Read once into a local so that the null check and the returned list are the same object,
        // even if a load finishes in between.
        List<MagicInfo> list = magicList;
        if (list != null) {
            return Single.just(list);
        }
        // Not loaded yet: every caller that arrives before the first success starts its own
        // request, and the list from the last success is kept; a failure stores nothing, so the
        // next call tries again.
        return api.getMagicList()
                .compose(RxHelper.<List<MagicInfo>>handleBeanData())
                .doOnSuccess(magics -> magicList = magics)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Searches only the kept list, by linear scan, and returns null when the list is not loaded
     * yet or has no magic with that id, so getLocalMagicList must have succeeded first.
     */
    public MagicInfo getMagicInfo(int magicId) {
        List<MagicInfo> list = magicList;
        if (list != null) {
            for (MagicInfo info : list) {
                if (info.getMagicId() == magicId) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Sends one magic from the signed-in user to targetUid in the room held by AvRoomDataManager;
     * the reply is the same MagicReceivedInfo type that a MagicAttachment carries.
     */
    public Single<MagicReceivedInfo> sendMagic(int magicId, long targetUid) {
        return api.sendMagic(AuthModel.get().getCurrentUid(), magicId, targetUid,
                AvRoomDataManager.get().getRoomUid(), AuthModel.get().getTicket())
                .compose(RxHelper.<MagicReceivedInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The receivers travel as one comma-joined field, e.g. [101, 102] becomes "101,102" and a null
     * list becomes an empty string; sendTimes and sendToAll are passed as given.
     */
    public Single<MagicMultiReceiverInfo> sendBatchMagic(int magicId, int sendTimes, List<Long> targetUids, boolean sendToAll) {
        return api.sendBatchMagic(AuthModel.get().getCurrentUid(), magicId, sendTimes,
                TextUtils.join(",", targetUids == null ? new ArrayList<Long>() : targetUids), sendToAll,
                AvRoomDataManager.get().getRoomUid(), AuthModel.get().getTicket())
                .compose(RxHelper.<MagicMultiReceiverInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Hands the gift values that came with a magic message to the mic charm.
     */
    public void handleMagicGiftValue(CustomAttachment attachment) {
        // Stays null unless the attachment is one of the three magic kinds and carries its info,
        // and a null here ends the method early.
        List<IndexGiftValue> giftValueVos = null;
        long currentTime = 0;
        if (attachment instanceof MagicAttachment) {
            MagicReceivedInfo info = ((MagicAttachment) attachment).getMagicReceivedInfo();
            if (info != null) {
                giftValueVos = info.getGiftValueVos();
                currentTime = info.getCurrentTime();
            }
        } else if (attachment instanceof MagicAllMicAttachment) {
            MultiMagicReceivedInfo info = ((MagicAllMicAttachment) attachment).getMultiMagicReceivedInfo();
            if (info != null) {
                giftValueVos = info.getGiftValueVos();
                currentTime = info.getCurrentTime();
            }
        } else if (attachment instanceof MagicBatchAttachment) {
            MagicMultiReceiverInfo info = ((MagicBatchAttachment) attachment).getMagicMultiReceiverInfo();
            if (info != null) {
                giftValueVos = info.getGiftValueVos();
                currentTime = info.getCurrentTime();
            }
        }
        // Nothing to update for an unknown attachment type, a missing info, or a reply without
        // gift values.
        if (giftValueVos == null) {
            return;
        }
        // The values are wrapped in a RoomGiftValue so that GiftValueCommonUpdate.transformMagic
        // can turn them into the update GiftValueMrg applies to the mic queue.
        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(giftValueVos);
        value.setCurrentTime(currentTime);
        GiftValueMrg.get().updateMicQueueCharm(GiftValueCommonUpdate.transformMagic(value));
    }

    /**
     * Retrofit endpoints: the two send calls are form-encoded POSTs, and all three replies come
     * wrapped in a ServiceResult.
     */
    private interface Api {
        @GET("/magic/v1/list")
        Single<ServiceResult<List<MagicInfo>>> getMagicList();

        @FormUrlEncoded
        @POST("/magic/v1/send")
        Single<ServiceResult<MagicReceivedInfo>> sendMagic(@Field("uid") long uid, @Field("magicId") int magicId,
                                                           @Field("targetUid") long targetUid, @Field("roomUid") long roomUid,
                                                           @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/magic/v1/batchSend")
        Single<ServiceResult<MagicMultiReceiverInfo>> sendBatchMagic(@Field("uid") long uid, @Field("magicId") int magicId,
                                                                     @Field("sendTimes") int sendTimes,
                                                                     @Field("targetUids") String targetUids,
                                                                     @Field("sendToAll") boolean sendToAll,
                                                                     @Field("roomUid") long roomUid,
                                                                     @Field("ticket") String ticket);
    }
}
