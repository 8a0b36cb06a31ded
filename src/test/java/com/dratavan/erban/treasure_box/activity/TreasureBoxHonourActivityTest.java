/*
 * Each test logs in and gives the user three keys. It then waits for the box screen to show that
 * key count before typing a draw count into et_count. One test draws and checks the keys left,
 * both on screen and on the server, and then the prize hints. The other checks the cost label
 * right after typing.
 */
package com.dratavan.erban.treasure_box.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Drawing the treasure box spends the keys asked for and shows the rare prizes won. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureBoxHonourActivityTest extends ServerTest {

    @Test
    public void drawSpendsKeysAndShowsPrizes() {
        long uid = GamesTestSession.logIn(server, "13800000141");
        server.games.giveKeys(uid, 3);
        server.games.addPrize("流星", 3);
        server.games.addPrize("萝卜", 1);

        TreasureBoxHonourActivity activity = Robolectric.buildActivity(TreasureBoxHonourActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        // The key count comes from the server after setup, so nothing is typed until it reads 3.
        GamesTestSession.waitFor(() -> "3".equals(keys.getText().toString()));

        ((EditText) activity.findViewById(R.id.et_count)).setText("2");
        activity.findViewById(R.id.iv_open).performClick();
        // Three keys minus the two drawn leaves 1, both on the screen and on the next line's
        // server count.
        GamesTestSession.waitFor(() -> "1".equals(keys.getText().toString()));
        assertEquals(1, server.games.keys(uid));

        LinearLayout hints = activity.findViewById(R.id.ll_prize_hint);
        // Two draws give only one hint row, and it names 流星 rather than 萝卜.
        GamesTestSession.waitFor(() -> hints.getChildCount() == 1);
        assertEquals("流星", ((TextView) hints.getChildAt(0).findViewById(R.id.tv_prize_name)).getText().toString());
    }

    /** The cost shown for the draws asked is the key's price on the server (20) times their number. */
    @Test
    public void costFollowsTheKeyPrice() {
        long uid = GamesTestSession.logIn(server, "13800000143");
        server.games.giveKeys(uid, 3);

        TreasureBoxHonourActivity activity = Robolectric.buildActivity(TreasureBoxHonourActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        GamesTestSession.waitFor(() -> "3".equals(keys.getText().toString()));
        ((EditText) activity.findViewById(R.id.et_count)).setText("3");
        // Worked example: three draws at 20 each gives 60. The check runs right after setText,
        // with no wait in between.
        assertEquals("消耗60", ((TextView) activity.findViewById(R.id.tv_cost)).getText().toString());
    }
}
