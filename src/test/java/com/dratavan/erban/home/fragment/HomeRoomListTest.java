/*
 * Drives the home tab through a full log-in against the test server. One account opens a room and
 * takes a seat, a tag is added to the home page, and a second account logs in and opens the main
 * screen. The test lays out the main fragment until the view pager's list shows a titled row. It
 * then checks that row's title and seat avatars, taps it, and checks that the room activity starts
 * with the owner's uid.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab after a log-in: its first page lists the rooms open on the server with their seated users, and a tap enters one. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomListTest extends ServerTest {

    @Test
    public void homeTabListsOpenRoomsAndEntersOne() {
        // The returned array is read as uid at index 0 and ticket at index 1.
        String[] bob = AccountTestSession.signUp(server, "13900000062");
        AccountTestSession.post(server, "user/v2/update", "nick", "Bob", "avatar", "b.png", "ticket", bob[1]);
        // room/open's reply carries the room id that the seat calls below take.
        String roomId = AccountTestSession.post(server, "room/open", "ticket", bob[1], "title", "夜聊", "type", "3")
                .get("roomId").getAsString();
        // Bob sits on the first seat of his room
        AccountTestSession.post(server, "userroom/in", "ticket", bob[1], "roomUid", roomId);
        // Position "0" is the first seat, which is why iv_avatar_0 must be visible and iv_avatar_1
        // gone.
        AccountTestSession.post(server, "room/mic/upmic", "ticket", bob[1], "roomId", roomId, "micUid", bob[0], "position", "0");
        server.home.addTag("推荐");
        AccountTestSession.logIn(server, "13900000061", "Ann");

        MainActivity main = AccountTestSession.openMain().get();
        RecyclerView[] rooms = new RecyclerView[1];
        // Rows exist only once the list is measured and laid out, so each poll lays the root out
        // again at exactly 1080×1920 before looking for a title. The one-slot array lets the
        // lambda hand the list out.
        AccountTestSession.waitFor(() -> {
            View root = main.findViewById(R.id.main_fragment);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            rooms[0] = root.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
            return rooms[0] != null && rooms[0].findViewById(R.id.tv_title) != null;
        });

        View row = rooms[0].getChildAt(0);
        assertEquals("夜聊", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_avatar_0).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_avatar_1).getVisibility());
        // Tappable and shorter than the whole list means the row was laid out as a row and not
        // stretched to fill it.
        assertTrue("the row has a size", AccountTestSession.tappable(row) && row.getHeight() < rooms[0].getHeight());
        row.performClick();
        Intent enter = shadowOf(main).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), enter.getComponent().getClassName());
        // The extra carries the owner's uid, not the room id from room/open; 0 is what a missing
        // extra reads as.
        assertEquals(Long.parseLong(bob[0]), enter.getLongExtra("ROOM_UID", 0));
    }
}
