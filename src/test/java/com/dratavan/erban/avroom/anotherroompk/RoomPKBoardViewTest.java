/*
 * Checks the cross-room PK board and its result dialogs as seen from the red room. setUp opens two
 * rooms that may PK, signs up a third account with coins to send gifts, logs the app in as a
 * fourth user who enters the red room, and has the server open round 1 between red and blue. Each
 * test then sends gifts through the server and either watches the board's two scores or ends round
 * 1, normally or by force, and reads the dialog that appears.
 */
package com.dratavan.erban.avroom.anotherroompk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cross-room PK seen from a room in it: the board's scores as gifts come in, and the result when time is up or when it is ended by force. */
@RunWith(RobolectricTestRunner.class)
public class RoomPKBoardViewTest extends RoomServerTest {

    /**
     * Each holds {uid, ticket} as strings: red and blue are the room owners, fan the account that
     * sends the gifts.
     */
    private String[] red, blue, fan;
    private AVRoomActivity room;

    /** Two rooms that may PK; the user enters the red one, then it invites the blue one, which accepts. */
    @Before
    public void setUp() {
        red = owner("13800000361", "红方");
        blue = owner("13800000362", "蓝方");
        fan = AccountTestSession.signUp(server, "13800000363");
        RoomTestSession.post(server, "user/v2/update", "ticket", fan[1], "nick", "土豪", "avatar", "a.png");
        // The fan's coins pay for every gift the tests send through gift/sendV4.
        server.wallet.credit(Long.parseLong(fan[0]), 10000);
        // The app's own user logs in only after the three other accounts are set up through the
        // server, and is no party to the PK.
        AccountTestSession.logIn(server, "13800000364", "小鹿");

        // The app is already in the red room when round 1 is opened below.
        room = RoomTestSession.enter(Long.parseLong(red[0]), "红方的房间");
        // then the red room invites the blue one and it accepts
        RoomTestSession.post(server, "roomPk/initiate", "ticket", red[1], "roomUid", red[0], "targetRoomUid", blue[0],
                "uid", red[0], "duration", "10", "message", "来战");
        // roundId 1 is the round the invite above opened; finishPk(1) and forceFinishPk(1) in the
        // tests end that same round.
        RoomTestSession.post(server, "roomPk/accept", "ticket", blue[1], "roomUid", blue[0], "roundId", "1", "status", "1");
    }

    private String[] owner(String phone, String name) {
        String ticket = AccountTestSession.signUp(server, phone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", ticket, "nick", name, "avatar", "a.png");
        long uid = RoomTestSession.post(server, "room/open", "ticket", ticket, "title", name + "的房间", "type", "3").get("uid").getAsLong();
        // isPermitRoom marks the room as one that may PK; the owner helper gives back {uid,
        // ticket} like signUp does.
        server.room.operate(uid, "isPermitRoom", 1);
        return new String[]{String.valueOf(uid), ticket};
    }

    /** A gift from another user's app to a room's owner, in that room. */
    private void gift(String[] to, String giftId) {
        // The owner is both the recipient and the room, so the gift counts toward that room's side
        // of the round.
        RoomTestSession.post(server, "gift/sendV4", "ticket", fan[1], "uid", fan[0], "giftId", giftId, "giftNum", "1",
                "targetUids", to[0], "roomUid", to[0]);
    }

    @Test
    public void theBoardShowsTheScoresAsGiftsComeIn() {
        RoomPKBoardView board = AccountTestSession.find(room.getWindow().getDecorView(), RoomPKBoardView.class);
        // The left score is the red room's, the room the app is in; the right one is blue's.
        TextView mine = board.findViewById(R.id.tv_score_left), theirs = board.findViewById(R.id.tv_score_right);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE && "0".contentEquals(mine.getText()));
        assertEquals("蓝方的房间", ((TextView) board.findViewById(R.id.tv_room_name_right)).getText().toString());

        gift(red, "2");
        // Gift 2 scores 100 for red.
        RoomTestSession.waitFor(() -> "100".contentEquals(mine.getText()));
        gift(blue, "1");
        // Gift 1 scores 10 for blue.
        RoomTestSession.waitFor(() -> "10".contentEquals(theirs.getText()));
        // Red still shows 100, so blue's gift went only to the right score.
        assertEquals("100", mine.getText().toString());
    }

    @Test
    public void theResultShowsWhenTimeIsUp() {
        // Only blue scores, 1000 for gift 3, so red stays at 0 and the dialog marks blue as the
        // winner.
        gift(blue, "3");
        server.play.finishPk(1);

        View result = RoomTestSession.shown(room, RoomPkFinishDialog.class);
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_red_amount)).getText().toString());
        assertEquals("1000", ((TextView) result.findViewById(R.id.tv_blue_amount)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_blue_win).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_red_win).getVisibility());
    }

    @Test
    public void bothRoomsScoresShowWhenEndedByForce() {
        gift(red, "2");
        gift(blue, "3");
        // The forced end shows both rooms' names and scores: red 100 from gift 2, blue 1000 from
        // gift 3.
        server.play.forceFinishPk(1);

        View result = RoomTestSession.shown(room, RoomPkForceFinishDialog.class);
        assertEquals("红方的房间", ((TextView) result.findViewById(R.id.tv_red_title)).getText().toString());
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_red_amount)).getText().toString());
        assertEquals("蓝方的房间", ((TextView) result.findViewById(R.id.tv_blue_title)).getText().toString());
        assertEquals("1000", ((TextView) result.findViewById(R.id.tv_blue_amount)).getText().toString());
        MoneyTestSession.tap(result.findViewById(R.id.iv_close));
        // The close button must dismiss the dialog fragment, not just hide its view.
        RoomTestSession.waitFor(() -> RoomTestSession.fragment(room, RoomPkForceFinishDialog.class) == null);
    }
}
