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
     * Pages through the room's members from timeTag, up to limit entries per page.
     */
    void loadNormalMembers(String roomId, long timeTag, int limit, CallBack<List<ChatRoomMember>> callback);

    Single<String> openMicroPhone(int micPosition, long roomUid);

    Single<String> closeMicroPhone(int micPosition, long roomUid);

    /**
     * A single call covers both opening and closing a mic; state selects which one.
     */
    Single<String> openOrCloseMicroPhone(int micPosition, int state, long roomUid, String ticket);

    void updateMicQueue(String roomId, String key, String newValue);

    /**
     * Lock and unlock take the room uid as a String and the ticket.
     */
    Single<String> lockMicroPhone(int micPosition, String roomUid, String ticket);

    Single<String> unLockMicroPhone(int micPosition, String roomUid, String ticket);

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
     * @param chosenUid
     * @param electorUid
     * @param roomUid
     */
    Single<String> datingSelect(long chosenUid, long electorUid, long roomUid);
}
