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
     * The two overloads differ: one takes a mic position plus a want flag, the other takes a user
     * plus an int autoOpen.
     */
    Single<ChatRoomMessage> inviteMicroPhone(long micPosition, int want);

    Single<ChatRoomMessage> inviteMicroPhone(BaseInfo user, int autoOpen);

    void downMicroPhone(int micPosition, final CallBack<String> callback);

    Single<String> updateMyMicQueue(int micPosition, String traceId, UserInfo myInfo);

    Single<String> updateOrUpMic(RoomPKInvitedUpMicMember mMember);

    /**
     * The same call both adds and removes a member; mark=true adds them, mark=false removes them.
     */
    void markBlackList(long account, String nick, boolean mark, final CallBack<ChatRoomMember> callback);

    void markManagerList(long account, String nick, boolean mark, final CallBack<ChatRoomMember> callback);

    /**
     * The parameter spelled serivceType keeps that exact spelling.
     */
    Single<RoomResult> openRoom(long uid, int type, String title, String gameId, String pwd, String serivceType);

    void upMicroPhone(int pos, String account, String nick, final boolean autoOpen, final CallBack<String> callback);

    /**
     * Same as the overload above, with an extra from value.
     */
    void upMicroPhone(int pos, String account, String nick, final boolean autoOpen, final CallBack<String> callback, int from);

    /**
     * Returns an Observable, so it can emit ChatRoomInfo more than once for the given room.
     */
    Observable<ChatRoomInfo> startGetOnlineMemberNumberJob(long roomId);

    Single<RoomInfo> closeScreen(long uid, boolean close);

    /**
     * Each Entry pairs two Strings for one mic-related item of the room.
     */
    Observable<List<Entry<String, String>>> queryRoomMicInfo(String roomUid);

    /**
     * Overloads with and without roomId exist; the version without it leaves the room choice to
     * the implementation.
     */
    Single<List<ChatRoomMember>> queryGuestList(int pageIndex);

    Single<List<ChatRoomMember>> queryGuestList(int pageIndex, long roomId);

    Single<List<ChatRoomMember>> queryNormalList(int pageIndex);

    Single<List<ChatRoomMember>> queryOnlineList(int pageIndex);

    Single<List<ChatRoomMember>> queryManagerList(int pageIndex);

    Single<List<ChatRoomMember>> queryBlackList(int pageIndex);
}
