package com.dratavan.erban.avroom.singleroompk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Single-room PK: a user in one of two single rooms in PK sees the single-room board with both rooms' scores after gifts. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPKBoardViewTest extends RoomServerTest {

    private String[] owner(String phone, String name) {
        String ticket = AccountTestSession.signUp(server, phone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", ticket, "nick", name, "avatar", "a.png");
        long uid = RoomTestSession.post(server, "room/open", "ticket", ticket, "title", name + "的个播", "type", "6").get("uid").getAsLong();
        return new String[]{String.valueOf(uid), ticket};
    }

    @Test
    public void showsBothRoomsScoresAfterGifts() {
        String[] mine = owner("13800000641", "甲"), theirs = owner("13800000642", "乙");
        String[] fan = AccountTestSession.signUp(server, "13800000643");
        server.wallet.credit(Long.parseLong(fan[0]), 10000);
        AccountTestSession.logIn(server, "13800000644", "小鹿");
        AVRoomActivity room = RoomTestSession.enter(Long.parseLong(mine[0]), "甲的个播");
        RoomTestSession.post(server, "singleRoomPk/initiate", "ticket", mine[1], "roomUid", mine[0], "targetRoomUid", theirs[0],
                "uid", mine[0], "duration", "10");
        RoomTestSession.post(server, "singleRoomPk/accept", "ticket", theirs[1], "roomUid", theirs[0], "roundId", "1", "status", "1");
        RoomTestSession.post(server, "gift/sendV4", "ticket", fan[1], "uid", fan[0], "giftId", "2", "giftNum", "30",
                "targetUids", mine[0], "roomUid", mine[0]);
        RoomTestSession.post(server, "gift/sendV4", "ticket", fan[1], "uid", fan[0], "giftId", "2", "giftNum", "2",
                "targetUids", theirs[0], "roomUid", theirs[0]);

        View board = room.findViewById(R.id.view_pk_board);
        TextView left = board.findViewById(R.id.tv_score_left), right = board.findViewById(R.id.tv_score_right);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE && "200".contentEquals(right.getText()));
        assertEquals("3000", left.getText().toString());
        assertEquals("乙的个播", ((TextView) board.findViewById(R.id.tv_blue_nickname)).getText().toString());
        RoomTestSession.waitFor(() -> ((TextView) board.findViewById(R.id.tv_time)).length() > 0);
        assertTrue(((TextView) board.findViewById(R.id.tv_time)).getText().toString().matches("0?9:\\d\\d|10:00"));
        assertEquals(View.GONE, room.findViewById(R.id.layout_pk_board).getVisibility());
    }
}
