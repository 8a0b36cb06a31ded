/*
 * Sets up the live tab on the test server with a single-room sort and two anchors' rooms, only one
 * of them filed under the sort. A viewer enters that room before opening the main screen. The test
 * taps the live tab and waits for the live fragment's sort indicator and its watched list to fill.
 * It then taps the sort and waits for the sort's anchor page, found by its argument through nested
 * fragment managers. It checks that page's single row, compares window positions of avatar, nick
 * and room name, and taps the row to check the room activity and uid.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home page's live tab after a log-in: on top the single anchors' rooms the user watched lately, below the
 * anchors by the sorts the operators set up; a sort's page lists only its anchors, and a tap enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest extends ServerTest {

    /**
     * Kept so stop() can pause, stop and destroy the activity after each test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        // Null when a test failed before the main screen was opened, leaving nothing to tear down.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void liveTabListsWatchedRoomsAndTheSortsAnchors() {
        // The sort's id is what room/update takes below to file the first anchor's room under it.
        long sing = server.home.addSingleRoomSort("唱歌");
        String[] mei = AccountTestSession.signUp(server, "13900000502");
        AccountTestSession.post(server, "user/v2/update", "nick", "主播小美", "ticket", mei[1]);
        AccountTestSession.post(server, "room/open", "ticket", mei[1], "title", "小美的歌", "type", "6");
        // Only this room joins the sort; the second anchor's room stays out, so the sort page must
        // hold exactly one row.
        AccountTestSession.post(server, "room/update", "ticket", mei[1], "singleRoomSortId", String.valueOf(sing));
        String[] lan = AccountTestSession.signUp(server, "13900000503");
        AccountTestSession.post(server, "user/v2/update", "nick", "主播小兰", "ticket", lan[1]);
        AccountTestSession.post(server, "room/open", "ticket", lan[1], "title", "小兰聊天", "type", "6");
        AccountTestSession.logIn(server, "13900000501", "Ann");
        // Entering with the viewer's own ticket after log-in puts this room into the watched list
        // checked below.
        AccountTestSession.post(server, "userroom/inV2", "roomUid", mei[0], "ticket", AuthModel.get().getTicket());

        controller = AccountTestSession.openMain();
        MainActivity main = controller.get();
        View[] live = new View[1];
        String liveTab = main.getString(R.string.home_tab_live);
        // The tab strip fills in asynchronously, so the label is polled for before it is clicked.
        AccountTestSession.waitFor(main, () -> RoomTestSession.find(main.findViewById(R.id.magic_indicator), liveTab) != null);
        RoomTestSession.find(main.findViewById(R.id.magic_indicator), liveTab).performClick();
        // Waits for both the sort's tab in the live fragment's own indicator and a watched list of
        // exactly one row. The live fragment is searched for recursively because it may sit inside
        // another fragment.
        AccountTestSession.waitFor(main, () -> {
            Fragment f = find(main.getSupportFragmentManager(), LiveFragment.class);
            live[0] = f == null ? null : f.getView();
            return live[0] != null && RoomTestSession.find(live[0].findViewById(R.id.magic_indicator), "唱歌") != null
                    && ((RecyclerView) live[0].findViewById(R.id.recycler_view)).getChildCount() == 1;
        });

        RecyclerView watched = live[0].findViewById(R.id.recycler_view);
        assertEquals("小美的歌", ((TextView) watched.getChildAt(0).findViewById(R.id.tv_room_title)).getText().toString());
        RoomTestSession.find(live[0].findViewById(R.id.magic_indicator), "唱歌").performClick();
        RecyclerView[] anchors = new RecyclerView[1];
        AccountTestSession.waitFor(main, () -> {
            // The "sortId" argument picks the sort's page out from other fragments of the same
            // class.
            Fragment f = find(main.getSupportFragmentManager(), SingleAnchorListFragment.class, "sortId");
            anchors[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            return anchors[0] != null && anchors[0].getChildCount() > 0;
        });
        // The tap must have moved the inner pager to index 1.
        assertEquals(1, ((ViewPager) live[0].findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, anchors[0].getChildCount());
        View row = anchors[0].getChildAt(0);
        assertEquals("主播小美", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        // the row reads as a private row of the messages tab: the avatar at the left, the nick and the room's name beside it
        ChatTestSession.layOut(main.getWindow().getDecorView());
        View avatar = row.findViewById(R.id.iv_room_avatar), nick = row.findViewById(R.id.tv_nickname), room = row.findViewById(R.id.tv_room_name);
        assertEquals("小美的歌", ((TextView) room).getText().toString());
        // The nick starts at or past the avatar's right edge, and its top is above the avatar's
        // bottom.
        assertTrue("the nick beside the avatar", at(nick)[0] >= at(avatar)[0] + avatar.getWidth()
                && at(nick)[1] < at(avatar)[1] + avatar.getHeight());
        // For example, an avatar at (0,0) sized 48 and a nick at (56,4) 20 high need the room name
        // at x ≥ 48 with 24 ≤ y < 48.
        assertTrue("the room's name under the nick, beside the avatar", at(room)[0] >= at(avatar)[0] + avatar.getWidth()
                && at(room)[1] >= at(nick)[1] + nick.getHeight() && at(room)[1] < at(avatar)[1] + avatar.getHeight());
        row.performClick();
        Intent enter = shadowOf(main).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(Long.parseLong(mei[0]), enter.getLongExtra("ROOM_UID", 0));
    }

    /** Where the view is on its screen (left, top). */
    private static int[] at(View view) {
        // Coordinates are relative to the window, not to the view's parent.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The fragment of the class shown anywhere on the screen (with the argument, when one is named). */
    private static Fragment find(FragmentManager fm, Class<?> type, String... arg) {
        // Depth-first: each fragment is tested before its children, and when an argument name is
        // given a match must also carry that key. Only added fragments are descended into, since
        // getChildFragmentManager throws on a fragment with no host.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && (arg.length == 0 || (f.getArguments() != null && f.getArguments().containsKey(arg[0])))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type, arg) : null;
            if (inner != null) return inner;
        }
        // Null when nothing in the tree matches, which the polling lambdas treat as not ready yet.
        return null;
    }
}
