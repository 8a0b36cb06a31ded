/*
 * Declares the queuing-mic calls as RxJava Singles: paging the queue, applying to it and
 * cancelling from it, and switching queuing mode on or off per room.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.room.queuing_mic.bean.RespQueuingMicListInfo;

import io.reactivex.Single;

public interface IMicQueueModel {
    Single<RespQueuingMicListInfo> loadMicQueueList(long roomUid, int page, int pageSize);

    Single<RespQueuingMicListInfo> applyForQueuing(long roomUid, long userId, int openMicState);

    Single<RespQueuingMicListInfo> cancelApplyForQueuing(long roomUid, long userId);

    /**
     * No-argument variant of the cancel call.
     */
    Single<RespQueuingMicListInfo> cancelApplyForQueuing();

    Single<String> openQueuingMicMode(long roomId);

    Single<String> closeQueuingMicMode(long roomId);
}
