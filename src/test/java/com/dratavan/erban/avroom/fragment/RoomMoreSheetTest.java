/*
 * Robolectric tests of the room's more sheet, opened from the header's room_more button. Both
 * tests enter the app user's own room, open the sheet and pick an option by its text in the dialog
 * shown last. The second test first sets up two other rooms on the server, and one of them gets a
 * member.
 */
package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.dialog.ExitRoomRecommendDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room header's more sheet: 最小化房间 closes the room's screen; 退出房间 first recommends the fullest other room. */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreSheetTest extends RoomServerTest {

    @Test
    public void minimizesTheRoom() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000411", "夜听");
        room.findViewById(R.id.room_more).performClick();
        // The option is found by its label inside the latest dialog's window, not by id.
        View minimize = RoomTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最小化房间");
        assertTrue(AccountTestSession.tappable(minimize));
        minimize.performClick();
        // Minimizing finishes the activity.
        assertTrue(room.isFinishing());
    }

    @Test
    public void leavingRecommendsTheFullestOtherRoom() {
        JsonObject busy = RoomTestSession.roomOf(server, "13800000412", "热闹主", "热闹房");
        String fan = AccountTestSession.signUp(server, "13800000413")[1];
        // A second user enters the busy room through the server, giving it one member, while the
        // quiet room below gets none.
        RoomTestSession.post(server, "userroom/in", "ticket", fan, "roomUid", busy.get("uid").getAsString());
        RoomTestSession.roomOf(server, "13800000414", "冷清主", "冷清房");
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000415", "我的房");

        room.findViewById(R.id.room_more).performClick();
        RoomTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出房间").performClick();

        // Leaving does not close the room at once; it first shows this recommendation dialog.
        View card = RoomTestSession.shown(room, ExitRoomRecommendDialog.class);
        RoomTestSession.waitFor(() -> RoomTestSession.has(card, "热闹房"));
        // "1" is the busy room's single member, the user who entered it above.
        assertTrue(RoomTestSession.has(card, "1"));
        assertTrue(AccountTestSession.tappable(card.findViewById(R.id.tv_go)));
    }
}
