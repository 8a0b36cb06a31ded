/*
 * Logs in a user who belongs to no family and adds two family games on the test server. It then
 * opens the game list and checks that the rows are the two games, in the order they were added. A
 * tap on the first game must end in a toast and not open the game, because the user has no family.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.family.view.adapter.FamilyGameListAdapter;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The family game list shows the games offered to families; someone in no family is told they can't play. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyGameListActivityTest extends ServerTest {

    @Test
    public void listsGamesAndRefusesOutsiders() {
        AccountTestSession.logIn(server, "13800000142", "小游");
        // the family the app loads at log-in (none): an earlier test's user may have left its family there
        GamesTestSession.waitForFamily(null);
        // The games are added before the activity is built, so its first load sees both of them.
        // The expected name order below matches the order they are added here.
        server.games.addFamilyGame("飞行棋", "https://games.invalid/ludo");
        server.games.addFamilyGame("你画我猜", "https://games.invalid/draw");

        FamilyGameListActivity activity = Robolectric.buildActivity(FamilyGameListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        FamilyGameListAdapter adapter = (FamilyGameListAdapter) list.getAdapter();
        // The list fills in after the activity is set up, so the adapter's size is polled until
        // both games are there.
        GamesTestSession.waitFor(() -> adapter.getData().size() == 2);
        List<String> names = new ArrayList<>();
        // The names are read from the adapter's data and not from row views, so no layout pass is
        // needed.
        for (FamilyGameInfo game : adapter.getData()) names.add(game.getName());
        assertEquals(Arrays.asList("飞行棋", "你画我猜"), names);

        // This calls the click listener directly, at position 0, without laying out any rows. The
        // first game is refused because the user is in no family.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        assertEquals("没在此家族,不能玩该家族的游戏哦~", ShadowToast.getTextOfLatestToast());
    }
}
