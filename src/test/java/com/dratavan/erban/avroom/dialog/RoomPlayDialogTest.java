/*
 * Checks that the play sheet opens the treasure box with the user's key count. The server turns on
 * the owner's room games and gives the app's user four keys; the app then enters the room, taps
 * the play button and the box entry, and reads the keys label on the TreasureBoxActivity that
 * starts.
 */
package com.dratavan.erban.avroom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.treasure_box.activity.TreasureBoxActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** In a room with its games on, the play sheet offers the treasure box, which opens with the user's keys. */
@RunWith(RobolectricTestRunner.class)
public class RoomPlayDialogTest extends RoomServerTest {

    @Test
    public void thePlaySheetOpensTheTreasureBox() {
        long owner = RoomTestSession.roomOf(server, "13800000431", "房主", "游戏房").get("uid").getAsLong();
        // The room's games are set through one roomGameConfig map, all three with the value 2.
        Map<String, Object> games = new LinkedHashMap<>();
        games.put("openBox", 2);
        games.put("linearPool", 2);
        games.put("seizeTreasure", 2);
        server.room.operate(owner, "roomGameConfig", games);
        long me = AccountTestSession.logIn(server, "13800000432", "玩家");
        // Four keys, which the box's label must show below as 秘钥 x4.
        server.games.giveKeys(me, 4);

        AVRoomActivity room = RoomTestSession.enter(owner);
        room.findViewById(R.id.icon_room_play).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's window is laid out so its views get sizes; without that the entry's width
        // would stay 0.
        View entry = ChatTestSession.layOut(sheet.getWindow().getDecorView()).findViewById(R.id.ll_treasure_box);
        assertTrue("the box entry has a size and its word", entry.getWidth() > 0 && RoomTestSession.has(entry, "开宝箱"));
        // The entry starts TreasureBoxActivity, which is built from the intent the room recorded.
        entry.performClick();

        TreasureBoxActivity opened = Robolectric.buildActivity(TreasureBoxActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        TextView keys = opened.findViewById(R.id.tv_continuous_open);
        // The label stays empty until the key count arrives, so the test waits for text before
        // comparing.
        GamesTestSession.waitFor(() -> keys.length() > 0);
        assertEquals("秘钥 x4", keys.getText().toString());
    }
}
