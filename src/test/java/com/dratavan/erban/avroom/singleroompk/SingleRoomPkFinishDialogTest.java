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
import com.dratavan.testserver.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Single-room PK: a user in one of two single rooms in PK sees the single-room board's scores after gifts, and the result when the time is up, with each room's top giver and receiver. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPkFinishDialogTest extends RoomServerTest {

    /** An anchor's own app: a single room (type 6) of that anchor's; gives {uid, ticket, the room's roomId}. */
    static String[] owner(TestServer server, String phone, String name) {
        String ticket = AccountTestSession.signUp(server, phone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", ticket, "nick", name, "avatar", "a.png");
        JsonObject room = RoomTestSession.post(server, "room/open", "ticket", ticket, "title", name + "的个播", "type", "6");
        return new String[]{room.get("uid").getAsString(), ticket, room.get("roomId").getAsString()};
    }

    /** The two owners' rooms (甲's, 乙's) and a fan with diamonds, of the phones {@code prefix} + 1, 2, 3. */
    private String[] mine, theirs, fan;

    /**
     * The user (phone {@code prefix} + 4) enters 甲's room, then the two owners' apps start a PK (an invite, accepted);
     * gives the room screen.
     */
    private AVRoomActivity enterRoomInPk(String prefix) {
        mine = owner(server, prefix + "1", "甲");
        theirs = owner(server, prefix + "2", "乙");
        fan = AccountTestSession.signUp(server, prefix + "3");
        RoomTestSession.post(server, "user/v2/update", "ticket", fan[1], "nick", "粉丝", "avatar", "a.png");
        server.wallet.credit(Long.parseLong(fan[0]), 10000);
        AccountTestSession.logIn(server, prefix + "4", "小鹿");
        AVRoomActivity room = RoomTestSession.enter(Long.parseLong(mine[0]), "甲的个播");
        RoomTestSession.post(server, "singleRoomPk/initiate", "ticket", mine[1], "roomUid", mine[0], "targetRoomUid", theirs[0],
                "uid", mine[0], "duration", "10");
        RoomTestSession.post(server, "singleRoomPk/accept", "ticket", theirs[1], "roomUid", theirs[0], "roundId", "1", "status", "1");
        return room;
    }

    /** The fan's own app sends {@code count} of gift 2 (100 diamonds) to a room's owner in that room. */
    private void gift(String[] room, int count) {
        RoomTestSession.post(server, "gift/sendV4", "ticket", fan[1], "uid", fan[0], "giftId", "2", "giftNum", String.valueOf(count),
                "targetUids", room[0], "roomUid", room[0]);
    }

    @Test
    public void theBoardShowsBothRoomsScoresAfterGifts() {
        AVRoomActivity room = enterRoomInPk("1380000064");
        gift(mine, 30);
        gift(theirs, 2);

        View board = room.findViewById(R.id.view_pk_board);
        TextView left = board.findViewById(R.id.tv_score_left), right = board.findViewById(R.id.tv_score_right);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE && "200".contentEquals(right.getText()));
        assertEquals("3000", left.getText().toString());
        assertEquals("乙的个播", ((TextView) board.findViewById(R.id.tv_blue_nickname)).getText().toString());
        TextView time = board.findViewById(R.id.tv_time);
        RoomTestSession.waitFor(() -> time.length() > 0);
        assertTrue(time.getText().toString().matches("09:\\d\\d|10:00"));
        assertEquals(View.GONE, room.findViewById(R.id.layout_pk_board).getVisibility());
    }

    @Test
    public void showsTheResultWhenTimeIsUp() {
        AVRoomActivity room = enterRoomInPk("1380000038");
        gift(mine, 1);
        server.play.finishPk(1);

        View result = RoomTestSession.shown(room, SingleRoomPkFinishDialog.class);
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_red_amount)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_blue_amount)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_red_win).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_blue_win).getVisibility());
        // this room's top giver and receiver
        assertEquals("粉丝", ((TextView) result.findViewById(R.id.tv_rich_nick)).getText().toString());
        assertEquals("神豪值:100", ((TextView) result.findViewById(R.id.tv_rich_value)).getText().toString());
        assertEquals("甲", ((TextView) result.findViewById(R.id.tv_charm_nick)).getText().toString());
        assertEquals("魅力值:100", ((TextView) result.findViewById(R.id.tv_charm_value)).getText().toString());
    }
}
