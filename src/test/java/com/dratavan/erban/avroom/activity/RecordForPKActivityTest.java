/*
 * Sets up an ended PK in the user's own room on the test server, opens the record screen through
 * its launch method, and checks the cells of the single row. team builds each side in the map
 * shape the server takes, and text reads a row's TextView as a string. The shared room data
 * manager is released after the test.
 */
package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.adapter.RecordForPKAdapter;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The PK record list of the room the user is in (a screen nothing in the program starts now): each ended PK with its teams, scores and result. */
@RunWith(RobolectricTestRunner.class)
public class RecordForPKActivityTest extends ServerTest {

    @After
    public void tearDown() {
        // Clears room state kept by the shared manager so the owned room does not carry into other
        // tests.
        AvRoomDataManager.get().release();
    }

    /** A PK team as the server keeps it: its number (1 blue, 2 red), its score and its members' nicks. */
    private static Map<String, Object> team(int team, long score, String... nicks) {
        // Each member carries only a nick, the one field the row shows.
        List<Map<String, Object>> members = new ArrayList<>();
        for (String nick : nicks) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("nick", nick);
            members.add(member);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("team", team);
        t.put("score", score);
        t.put("teamMembers", members);
        return t;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRoomsEndedPks() {
        String ticket = RoomTestSession.logIn(server, "13800000531");
        // The room owner's uid is the key the ended PK is recorded under.
        long owner = RoomTestSession.openOwnRoom(server, ticket, "PK房").getUid();
        // a PK in the room has ended: red won, 50 to 30
        server.play.endRoomPk(owner, team(1, 30, "蓝一", "蓝二"), team(2, 50, "红一"));

        // A plain activity serves only as the context for launch, so the intent it starts can be
        // captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RecordForPKActivity.launch(from);
        // The screen is built from the captured intent so whatever launch puts in it reaches the
        // screen.
        ActivityController<RecordForPKActivity> screen = Robolectric.buildActivity(RecordForPKActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_list);
        RecordForPKAdapter adapter = (RecordForPKAdapter) list.getAdapter();
        // Records load asynchronously, so the test waits for the single row.
        RoomTestSession.waitFor(() -> adapter.getData().size() == 1);

        View row = RoomTestSession.row(list, 0).itemView;
        assertEquals("蓝一", text(row, R.id.tv_blue_team_member_1));
        assertEquals("蓝二", text(row, R.id.tv_blue_team_member_2));
        // Blue has two members, so its third member slot is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_blue_team_member_3).getVisibility());
        assertEquals("红一", text(row, R.id.tv_red_team_member_1));
        assertEquals("30", text(row, R.id.tv_blue_team_score));
        assertEquals("50", text(row, R.id.tv_red_team_score));
        // Results follow the scores: blue 30 is below red 50, so blue shows 失败 and red shows 胜利.
        assertEquals("失败", text(row, R.id.tv_blue_team_result));
        assertEquals("胜利", text(row, R.id.tv_red_team_result));
        screen.pause().stop().destroy();
    }
}
