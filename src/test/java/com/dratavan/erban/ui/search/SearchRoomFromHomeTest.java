/*
 * Tests room search from the home page, with a fresh server for each test from ServerTest. Another
 * user opens a room on the server, then the test user logs in and the main screen is built.
 * Tapping the home search box records an intent, and the test builds the search screen from it.
 * The first test searches part of the room's title, polls for the room tab's single row and taps
 * it to enter the room. The second test records a room visit, sees it among the recent rooms,
 * clears them and checks the server and the box. The two controllers are kept in fields so @After
 * can take down whatever each test built.
 */
package com.dratavan.erban.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.erban.ui.im.ChatTestSession.layOut;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home page's search box opens the search screen; a part of a room's title finds the open room, and a tap enters it. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomFromHomeTest extends ServerTest {

    /**
     * Held as fields so the teardown can destroy these screens even when an assertion fails
     * partway through.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<SearchActivity> search;

    @After
    public void stop() {
        // Each controller may still be null when a test failed before building it. The search
        // screen is destroyed before the main screen it came from.
        if (search != null) search.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void findsAnOpenRoomByTitleAndEntersIt() {
        String[] owner = AccountTestSession.signUp(server, "13900000542");
        AccountTestSession.post(server, "user/v2/update", "nick", "Bob", "ticket", owner[1]);
        // The title searched below is part of this one, and type 3 is passed as given.
        AccountTestSession.post(server, "room/open", "ticket", owner[1], "title", "深夜电台", "type", "3");
        AccountTestSession.logIn(server, "13900000541", "Ann");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home page's search box appears only once the main screen has built its home content,
        // so the test polls for it.
        AccountTestSession.waitFor(() -> main.get().findViewById(R.id.tv_search_room) != null);
        shadowOf(main.get()).clearNextStartedActivities();

        main.get().findViewById(R.id.tv_search_room).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        search = Robolectric.buildActivity(SearchActivity.class, opened).setup();
        ((EditText) search.get().findViewById(R.id.search_edit)).setText("电台");
        search.get().findViewById(R.id.tv_search).performClick();
        // A one-slot array lets the lambda store the list it finds.
        RecyclerView[] rooms = new RecyclerView[1];
        // The fragments are scanned on each poll because the room tab's view may not exist yet.
        // Type 1 picks the room tab, and layOut lays the list out before its rows are counted.
        AccountTestSession.waitFor(() -> {
            for (Fragment f : search.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchDetailFragment && f.getArguments().getInt("type") == 1 && f.getView() != null) {
                    rooms[0] = f.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
                }
            }
            return rooms[0] != null && layOut(rooms[0]).getChildCount() == 1;
        });

        View row = layOut(rooms[0]).getChildAt(0);
        assertEquals("深夜电台", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        // Tapping the row's container starts the room screen; ROOM_UID must be the owner's uid,
        // read as 0 when absent.
        row.findViewById(R.id.container).performClick();
        Intent enter = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(Long.parseLong(owner[0]), enter.getLongExtra("ROOM_UID", 0));
    }

    /**
     * The room the user entered shows among the recent rooms of the home page's search; 清空 clears them, and they
     * stay away when the box is emptied after typing.
     */
    @Test
    public void recentRoomsShowAndAreCleared() {
        String[] owner = AccountTestSession.signUp(server, "13900000543");
        AccountTestSession.post(server, "room/open", "ticket", owner[1], "title", "午后茶话", "type", "3");
        long me = AccountTestSession.logIn(server, "13900000544", "Ann");
        // Records a visit by the logged-in user to the owner's room, so the search screen has a
        // recent room to show.
        AccountTestSession.post(server, "userroom/in", "roomUid", owner[0], "ticket", AuthModel.get().getTicket());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountTestSession.waitFor(() -> main.get().findViewById(R.id.tv_search_room) != null);
        shadowOf(main.get()).clearNextStartedActivities();
        main.get().findViewById(R.id.tv_search_room).performClick();
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();

        RecyclerView recent = search.get().findViewById(R.id.rv_room_history);
        AccountTestSession.waitFor(() -> layOut(recent).getChildCount() == 1);
        assertEquals("午后茶话", ((TextView) recent.getChildAt(0).findViewById(R.id.tv_room_name)).getText().toString());
        search.get().findViewById(R.id.fl_clear_room_history).performClick();
        // The clear button asks for confirmation, and choose taps 清空 in that prompt.
        RoomTestSession.choose("清空");

        AccountTestSession.waitFor(() -> search.get().findViewById(R.id.cl_room_history_container).getVisibility() == View.GONE);
        // The server's room record for this user is empty too, not only the hidden list.
        assertEquals(0, AccountTestSession.post(server, "userroom/getInRoomRecord", "uid", String.valueOf(me))
                .getAsJsonArray("data").size());
        EditText box = search.get().findViewById(R.id.search_edit);
        // Typing and then emptying the box must not bring the cleared recent rooms back.
        box.setText("午后");
        box.setText("");
        assertEquals(View.GONE, search.get().findViewById(R.id.cl_room_history_container).getVisibility());
    }
}
