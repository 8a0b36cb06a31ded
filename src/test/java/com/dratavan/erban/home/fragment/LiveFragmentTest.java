package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home page's live tab after a log-in: on top the single anchors' rooms the user watched lately, below the
 * anchors by the sorts the operators set up; a sort's page lists only its anchors, and a tap enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private final TestServer server = AccountTestSession.startServer();
    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        AccountTestSession.stopServer(server);
    }

    @Test
    public void liveTabListsWatchedRoomsAndTheSortsAnchors() {
        long sing = server.home.addSingleRoomSort("唱歌");
        String[] mei = AccountTestSession.signUp(server, "13900000502");
        AccountTestSession.post(server, "user/v2/update", "nick", "主播小美", "ticket", mei[1]);
        AccountTestSession.post(server, "room/open", "ticket", mei[1], "title", "小美的歌", "type", "6");
        AccountTestSession.post(server, "room/update", "ticket", mei[1], "singleRoomSortId", String.valueOf(sing));
        String[] lan = AccountTestSession.signUp(server, "13900000503");
        AccountTestSession.post(server, "user/v2/update", "nick", "主播小兰", "ticket", lan[1]);
        AccountTestSession.post(server, "room/open", "ticket", lan[1], "title", "小兰聊天", "type", "6");
        AccountTestSession.logIn(server, "13900000501", "Ann");
        AccountTestSession.post(server, "userroom/inV2", "roomUid", mei[0], "ticket", AuthModel.get().getTicket());

        MainActivity.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        View[] live = new View[1];
        waitFor(main, () -> titled(main.findViewById(R.id.magic_indicator), main.getString(R.string.home_tab_live)) != null);
        titled(main.findViewById(R.id.magic_indicator), main.getString(R.string.home_tab_live)).performClick();
        waitFor(main, () -> {
            Fragment f = find(main.getSupportFragmentManager(), LiveFragment.class);
            live[0] = f == null ? null : f.getView();
            return live[0] != null && titled(live[0].findViewById(R.id.magic_indicator), "唱歌") != null
                    && ((RecyclerView) live[0].findViewById(R.id.recycler_view)).getChildCount() == 1;
        });

        RecyclerView watched = live[0].findViewById(R.id.recycler_view);
        assertEquals("小美的歌", ((TextView) watched.getChildAt(0).findViewById(R.id.tv_room_title)).getText().toString());
        titled(live[0].findViewById(R.id.magic_indicator), "唱歌").performClick();
        RecyclerView[] anchors = new RecyclerView[1];
        waitFor(main, () -> {
            Fragment f = find(main.getSupportFragmentManager(), SingleAnchorListFragment.class, "sortId");
            anchors[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            return anchors[0] != null && anchors[0].getChildCount() > 0;
        });
        assertEquals(1, ((ViewPager) live[0].findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, anchors[0].getChildCount());
        View row = anchors[0].getChildAt(0);
        assertEquals("主播小美", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        row.performClick();
        Intent enter = shadowOf(main).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(Long.parseLong(mei[0]), enter.getLongExtra("ROOM_UID", 0));
    }

    /** The view under root showing the text (an indicator's title), or null. */
    private static View titled(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = titled(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment of the class shown anywhere on the screen (with the argument, when one is named). */
    private static Fragment find(FragmentManager fm, Class<?> type, String... arg) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && (arg.length == 0 || (f.getArguments() != null && f.getArguments().containsKey(arg[0])))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type, arg) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits for the condition, laying the screen out meanwhile. */
    private static void waitFor(android.app.Activity activity, java.util.function.BooleanSupplier done) {
        AccountTestSession.waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return done.getAsBoolean();
        });
    }
}
