package com.dratavan.erban.avroom.singleroompk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Single-room PK: a user in one of two single rooms in PK sees the result when the time is up. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPkFinishDialogTest extends RoomServerTest {

    private String[] owner(String phone, String name) {
        String ticket = AccountTestSession.signUp(server, phone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", ticket, "nick", name, "avatar", "a.png");
        long uid = RoomTestSession.post(server, "room/open", "ticket", ticket, "title", name + "的个播", "type", "6").get("uid").getAsLong();
        return new String[]{String.valueOf(uid), ticket};
    }

    @Test
    public void showsTheResultWhenTimeIsUp() {
        String[] mine = owner("13800000381", "甲"), theirs = owner("13800000382", "乙");
        String[] fan = AccountTestSession.signUp(server, "13800000383");
        RoomTestSession.post(server, "user/v2/update", "ticket", fan[1], "nick", "粉丝", "avatar", "a.png");
        server.wallet.credit(Long.parseLong(fan[0]), 1000);
        AccountTestSession.logIn(server, "13800000384", "小鹿");
        AVRoomActivity room = RoomTestSession.enter(Long.parseLong(mine[0]), "甲的个播");
        // the two owners' apps: an invite, accepted; a fan's gift in the user's room; then time is up
        RoomTestSession.post(server, "singleRoomPk/initiate", "ticket", mine[1], "roomUid", mine[0], "targetRoomUid", theirs[0],
                "uid", mine[0], "duration", "10");
        RoomTestSession.post(server, "singleRoomPk/accept", "ticket", theirs[1], "roomUid", theirs[0], "roundId", "1", "status", "1");
        RoomTestSession.post(server, "gift/sendV4", "ticket", fan[1], "uid", fan[0], "giftId", "2", "giftNum", "1",
                "targetUids", mine[0], "roomUid", mine[0]);
        server.play.finishPk(1);

        View result = RoomTestSession.shown(room, SingleRoomPkFinishDialog.class);
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_red_amount)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_blue_amount)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_red_win).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_blue_win).getVisibility());
    }
}
