/*
 * Drives the radish-pulling screen against a local test server. The server is seeded with three
 * keys and two prizes, then the screen is built and the user asks for two pulls and taps open. The
 * test checks the key count on screen and on the server, then the prize hint rows. Each check goes
 * through GamesTestSession.waitFor because the screen's data arrives after setup.
 */
package com.dratavan.erban.treasure_box.radish;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pulling radishes spends a shovel a pull and shows the rare radishes pulled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullRadishActivityTest {

    @Test
    public void pullingSpendsShovelsAndShowsRarePrizes() {
        // This test starts its own server rather than inheriting one, and stops it after the last
        // check.
        TestServer server = GamesTestSession.startServer();
        long uid = GamesTestSession.logIn(server, "13800000161");
        // Three keys make two pulls affordable and leave a remainder to check: 3 - 2 = 1.
        server.games.giveKeys(uid, 3);
        server.games.addPrize("萝卜", 1);
        server.games.addPrize("金萝卜", 4);

        PullRadishActivity activity = Robolectric.buildActivity(PullRadishActivity.class).setup().get();
        TextView shovels = activity.findViewById(R.id.tv_key_num);
        // The key count comes from the server after setup, so the test waits for the loaded value
        // before entering a count and tapping.
        GamesTestSession.waitFor(() -> "3".contentEquals(shovels.getText()));

        ((EditText) activity.findViewById(R.id.et_count)).setText("2");
        MoneyTestSession.tap(activity.findViewById(R.id.iv_open));
        // Each pull spends one key, so two pulls take the display from 3 to 1; the server's own
        // count is checked next so that both sides agree.
        GamesTestSession.waitFor(() -> "1".contentEquals(shovels.getText()));
        assertEquals(1, server.games.keys(uid));

        LinearLayout hints = activity.findViewById(R.id.ll_prize_hints);
        // Exactly one hint row is expected, and it must name 金萝卜; 萝卜 does not show as a hint here.
        GamesTestSession.waitFor(() -> hints.getChildCount() == 1);
        assertEquals("金萝卜", ((TextView) hints.getChildAt(0).findViewById(R.id.tv_prize_name)).getText().toString());
        server.stop();
    }
}
