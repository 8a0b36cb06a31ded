package com.dratavan.erban.treasurefairy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The treasure fairy home shows the prize pool and the tickets; one draw spends a ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFairyActivityTest extends ServerTest {

    @Test
    public void drawOneSpendsATicket() {
        long uid = GamesTestSession.logIn(server, "13800000214");
        server.fairy.giveTickets(uid, 3);
        server.fairy.addPrize("精灵球", 3);
        server.fairy.addPrize("萝卜", 1);

        HomeFairyActivity activity = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        GamesTestSession.waitFor(() -> "3".equals(keys.getText().toString()));
        TextView firstCell = activity.findViewById(R.id.fairy_item_0).findViewById(R.id.tv_prize_name);
        // the prizes come in their own answer, which may follow the ticket count
        GamesTestSession.waitFor(() -> "精灵球".equals(firstCell.getText().toString()));

        activity.findViewById(R.id.iv_open_1).performClick();
        GamesTestSession.waitFor(() -> "2".equals(keys.getText().toString()));
        assertEquals(2, server.fairy.tickets(uid));
    }
}
