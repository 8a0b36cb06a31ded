/*
 * The test fills the server first. The viewer logs in, one prize goes into the pool, and two other
 * users each sign up, get a nick and keys, and spend all their keys in a single draw. It then taps
 * the rank button on the box screen and builds the ranking screen from the intent that tap
 * started. Finally it reads the first fragment's list and checks its rows as nick plus amount,
 * highest first.
 */
package com.dratavan.erban.treasure_box.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.treasure_box.adapter.BoxRankingListAdapter;
import com.dratavan.erban.treasure_box.fragment.BoxRankingFragment;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rank button of the treasure box opens today's ranking: who opened most boxes today comes first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxRankingActivityTest {

    @Test
    public void todaysRankingShowsWhoOpenedMostBoxes() {
        TestServer server = GamesTestSession.startServer();
        // The viewer opens no boxes, so only the two users below can rank.
        GamesTestSession.logIn(server, "13800000151");
        // The pool gets a prize, so the draws have something to win.
        server.games.addPrize("流星", 1);
        open(server, "13800000152", "开箱小王", 2);
        open(server, "13800000153", "开箱小张", 5);

        TreasureBoxHonourActivity box = Robolectric.buildActivity(TreasureBoxHonourActivity.class).setup().get();
        box.findViewById(com.dratavan.erban.R.id.tv_rank).performClick();
        BoxRankingActivity ranking = Robolectric.buildActivity(BoxRankingActivity.class,
                shadowOf(box).getNextStartedActivity()).setup().get();
        // The first fragment in the manager is taken as today's ranking.
        BoxRankingFragment today = (BoxRankingFragment) ranking.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = today.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // The adapter may still be unset right after setup, so the wait checks for null before it
        // counts the rows.
        GamesTestSession.waitFor(() -> list.getAdapter() != null && ((BoxRankingListAdapter) list.getAdapter()).getData().size() == 2);
        assertTrue("both rows show on one screen", ChatTestSession.rowsShown(list) >= 2);

        List<String> rows = new ArrayList<>();
        for (BoxRankingInfo.RankVosBean r : ((BoxRankingListAdapter) list.getAdapter()).getData()) rows.add(r.getNick() + r.getAmount());
        // Worked example: five boxes opened beats two, so 开箱小张5 comes before 开箱小王2.
        assertEquals(Arrays.asList("开箱小张5", "开箱小王2"), rows);
        server.stop();
    }

    /**
     * Each user gets exactly as many keys as they draw, and all of them go in one box/draw call,
     * so the ranking's amount equals boxes.
     */
    private static void open(TestServer server, String phone, String nick, int boxes) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", nick, "ticket", user[1]);
        server.games.giveKeys(Long.parseLong(user[0]), boxes);
        // user[0] is the uid and user[1] the ticket, both taken from the sign-up.
        AccountTestSession.post(server, "box/draw", "uid", user[0], "ticket", user[1], "keyNum", String.valueOf(boxes));
    }
}
