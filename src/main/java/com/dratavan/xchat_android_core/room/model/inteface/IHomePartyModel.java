package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract for party-room member paging, mic seat control and dating-mode actions.
 */
public interface IHomePartyModel extends IModel {
    /**
     * Pages through members from nextKey and time, up to pageSize entries per page.
     */
    void loadNormalMembers(String nextKey, long time, int pageSize, CallBack<List<ChatRoomMember>> callback);

    Single<String> openMicroPhone(int micPosition, long uid);

    Single<String> closeMicroPhone(int micPosition, long uid);

    /**
     * A single call covers both opening and closing a mic; type selects which one.
     */
    Single<String> openOrCloseMicroPhone(int micPosition, int type, long uid, String roomUid);

    void updateMicQueue(String roomUid, String desc, String event);

    /**
     * Lock and unlock take a traceId and reason, like the mic up/down calls in IAvRoomModel.
     */
    Single<String> lockMicroPhone(int micPosition, String traceId, String reason);

    Single<String> unLockMicroPhone(int micPosition, String traceId, String reason);

    /**
     * 开启相亲模式
     * @param roomUid
     */
    Single<String> datingOpen(long roomUid);

    /**
     * 切换下一位麦上用户
     * @param roomUid
     */
    Single<String> datingNext(long roomUid);

    /**
     * 关闭相亲
     * @param roomUid
     */
    Single<String> datingClose(long roomUid);

    /**
     * 用户为1、2号麦
     * @param roomUid
     * @param uid1
     * @param uid2
     */
    Single<String> datingSelect(long roomUid, long uid1, long uid2);
}
