package com.dratavan.erban.avroom.anotherroompk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPKAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cross-room PK seen by the invited room's owner: the invite (the inviting room, the time, its message), 接受 or 拒绝. */
@RunWith(RobolectricTestRunner.class)
public class RoomPkReceivedDialogTest extends RoomServerTest {

    private AVRoomActivity room;
    /** The inviting room's chat (its roomId in the IM). */
    private String theirChat;

    /**
     * The app's user is in their own room that may PK (phone {@code prefix} + 2); the owner of another such room
     * (phone {@code prefix} + 1), on their own app, invites it for 10 minutes; gives the invite dialog.
     */
    private View invited(String prefix) {
        String[] theirs = AccountTestSession.signUp(server, prefix + "1");
        RoomTestSession.post(server, "user/v2/update", "ticket", theirs[1], "nick", "对手", "avatar", "a.png");
        theirChat = RoomTestSession.post(server, "room/open", "ticket", theirs[1], "title", "对手的房间", "type", "3")
                .get("roomId").getAsString();
        server.room.operate(Long.parseLong(theirs[0]), "isPermitRoom", 1);
        room = RoomTestSession.enterOwnRoom(server, prefix + "2", "我的房间");
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        server.room.operate(Long.parseLong(me), "isPermitRoom", 1);
        RoomTestSession.post(server, "roomPk/initiate", "ticket", theirs[1], "roomUid", theirs[0], "targetRoomUid", me,
                "uid", theirs[0], "duration", "10", "message", "来战");
        return RoomTestSession.shown(room, RoomPkReceivedDialog.class);
    }

    @Test
    public void acceptingStartsThePk() {
        View invite = invited("1380000067");
        assertEquals("对手的房间", ((TextView) invite.findViewById(R.id.tv_room_title)).getText().toString());
        assertEquals("10分钟", ((TextView) invite.findViewById(R.id.tv_pk_duration)).getText().toString());
        assertEquals("来战", ((TextView) invite.findViewById(R.id.tv_desc)).getText().toString());
        MoneyTestSession.tap(invite.findViewById(R.id.tv_accept));

        RoomPKBoardView board = AccountTestSession.find(room.getWindow().getDecorView(), RoomPKBoardView.class);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE
                && "对手的房间".contentEquals(((TextView) board.findViewById(R.id.tv_room_name_right)).getText()));
        assertNull(RoomTestSession.fragment(room, RoomPkReceivedDialog.class));
    }

    @Test
    public void refusingEndsTheInvite() {
        View invite = invited("1380000068");
        MoneyTestSession.tap(invite.findViewById(R.id.tv_reject));

        RoomTestSession.waitFor(() -> RoomTestSession.fragment(room, RoomPkReceivedDialog.class) == null);
        // the inviting room is told
        assertEquals("我的房间拒绝了你的PK邀请",
                RoomTestSession.lastCustom(theirChat, RoomPKAttachment.class).getRoomPkBean().getMsg());
        assertEquals(View.GONE, AccountTestSession.find(room.getWindow().getDecorView(), RoomPKBoardView.class).getVisibility());
    }
}
