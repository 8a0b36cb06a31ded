package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room header's more sheet: 最小化房间 closes the room's screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreSheetTest extends RoomServerTest {

    @Test
    public void minimizesTheRoom() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000411", "夜听");
        room.findViewById(R.id.room_more).performClick();
        View minimize = RoomTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最小化房间");
        assertTrue(AccountTestSession.tappable(minimize));
        minimize.performClick();
        assertTrue(room.isFinishing());
    }
}
