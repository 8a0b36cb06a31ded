package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Base room operations: mic seats, invites, black and manager lists, opening rooms and paged
 * member queries.
 */
public interface IRoomBaseModel extends IModel {

    /**
     * The two overloads differ: one takes the user's uid, the other the user; both take the mic
     * position the user is invited to.
     */
    Single<ChatRoomMessage> inviteMicroPhone(long uid, int targetPosition);

    Single<ChatRoomMessage> inviteMicroPhone(BaseInfo user, int targetPosition);

    void downMicroPhone(int micPosition, final CallBack<String> callback);

    Single<String> updateMyMicQueue(int micPosition, String roomId, UserInfo myInfo);

    Single<String> updateOrUpMic(RoomPKInvitedUpMicMember mMember);

    /**
     * The same call both adds and removes a member; black=true adds them, black=false removes them.
     */
    void markBlackList(long roomId, String account, boolean black, final CallBack<ChatRoomMember> callback);

    void markManagerList(long roomId, String account, boolean manager, final CallBack<ChatRoomMember> callback);

    Single<RoomResult> openRoom(long uid, int type, String title, String roomDesc, String backPic, String rewardId);

    void upMicroPhone(int position, String targetUid, String roomId, final boolean isForceUpMic, final CallBack<String> callback);

    /**
     * Same as the overload above, with the target's room group type given.
     */
    void upMicroPhone(int position, String targetUid, String roomId, final boolean isForceUpMic, final CallBack<String> callback, int roomGroupType);

    /**
     * Returns an Observable, so it can emit ChatRoomInfo more than once for the given room.
     */
    Observable<ChatRoomInfo> startGetOnlineMemberNumberJob(long roomId);

    Single<RoomInfo> closeScreen(long roomId, boolean isCloseScreen);

    /**
     * Each Entry pairs two Strings for one mic-related item of the room.
     */
    Observable<List<Entry<String, String>>> queryRoomMicInfo(String roomId);

    /**
     * Overloads with and without timeTag exist; the version without it starts from the newest
     * entry.
     */
    Single<List<ChatRoomMember>> queryGuestList(int limit);

    Single<List<ChatRoomMember>> queryGuestList(int limit, long timeTag);

    Single<List<ChatRoomMember>> queryNormalList(int limit);

    Single<List<ChatRoomMember>> queryOnlineList(int limit);

    Single<List<ChatRoomMember>> queryManagerList(int limit);

    Single<List<ChatRoomMember>> queryBlackList(int limit);
}
