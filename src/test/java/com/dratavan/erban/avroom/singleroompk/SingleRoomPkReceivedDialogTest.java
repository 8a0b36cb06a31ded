package com.dratavan.erban.avroom.singleroompk;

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

/** Single-room PK seen by the invited anchor: the invite (the inviting room, the time, its message), 接受 or 拒绝. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPkReceivedDialogTest extends RoomServerTest {

    private AVRoomActivity room;
    /** The inviting room's chat (its roomId in the IM). */
    private String theirChat;

    /**
     * The app's user is in their own single room (phone {@code prefix} + 2); another anchor (phone {@code prefix} + 1),
     * on their own app, invites it for 10 minutes; gives the invite dialog.
     */
    private View invited(String prefix) {
        String[] theirs = SingleRoomPkFinishDialogTest.owner(server, prefix + "1", "乙");
        theirChat = theirs[2];
        long me = AccountTestSession.logIn(server, prefix + "2", "甲");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "甲的个播", "type", "6");
        room = RoomTestSession.enter(me, "甲的个播");
        RoomTestSession.post(server, "singleRoomPk/initiate", "ticket", theirs[1], "roomUid", theirs[0],
                "targetRoomUid", String.valueOf(me), "uid", theirs[0], "duration", "10", "message", "一起玩");
        return RoomTestSession.shown(room, SingleRoomPkReceivedDialog.class);
    }

    @Test
    public void acceptingStartsThePk() {
        View invite = invited("1380000069");
        assertEquals("乙的个播", ((TextView) invite.findViewById(R.id.tv_invite_title)).getText().toString());
        assertEquals("10分钟", ((TextView) invite.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("一起玩", ((TextView) invite.findViewById(R.id.tv_desc)).getText().toString());
        MoneyTestSession.tap(invite.findViewById(R.id.btn_accept));

        View board = room.findViewById(R.id.view_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE
                && "乙的个播".contentEquals(((TextView) board.findViewById(R.id.tv_blue_nickname)).getText()));
        assertNull(RoomTestSession.fragment(room, SingleRoomPkReceivedDialog.class));
    }

    @Test
    public void refusingEndsTheInvite() {
        View invite = invited("1380000070");
        MoneyTestSession.tap(invite.findViewById(R.id.btn_reject));

        RoomTestSession.waitFor(() -> RoomTestSession.fragment(room, SingleRoomPkReceivedDialog.class) == null);
        // the inviting room is told
        assertEquals("甲的个播拒绝了你的PK邀请",
                RoomTestSession.lastCustom(theirChat, RoomPKAttachment.class).getRoomPkBean().getMsg());
        assertEquals(View.GONE, room.findViewById(R.id.view_pk_board).getVisibility());
    }
}
