/*
 * Checks the team task page for a member who has already given gifts to the owner. Everything is
 * seeded through the test server: an owner with a nick and manifesto, a logged-in member credited
 * with the card price plus 30, a guard card that joins the team, and three gifts of id 1. The test
 * then starts the task page for the owner from a bare host activity and rebuilds the started
 * intent into the page. It reads the experience bar and the two task rows, one done and one still
 * open.
 */
package com.dratavan.erban.defendteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.erban.ui.im.ChatTestSession.layOut;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.DefendTeamHandlers;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member's tasks in a team: a gift sent to the owner today completes the gift task and counts as experience. */
@RunWith(RobolectricTestRunner.class)
public class DefendTeamTaskActivityTest {

    @Test
    public void aGiftToTheOwnerCompletesTheGiftTask() {
        TestServer server = MoneyTestSession.startServer();
        String[] owner = MoneyTestSession.signUp(server, "13800000671");
        AccountTestSession.post(server, "user/v2/update", "nick", "idol2", "ticket", owner[1]);
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", owner[1]);
        long me = MoneyTestSession.logIn(server, "13800000672");
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        // CARD_PRICE pays for the card and the extra 30 pays for the three gifts sent below.
        server.wallet.credit(me, DefendTeamHandlers.CARD_PRICE + 30);
        // joined with the guard card, then three roses (10) for the owner
        AccountTestSession.post(server, "gift/sendV4", "targetUids", owner[0], "giftId",
                String.valueOf(DefendTeamHandlers.CARD_GIFT_ID), "giftNum", "1", "ticket", ticket);
        AccountTestSession.post(server, "gift/sendV4", "targetUids", owner[0], "giftId", "1", "giftNum", "3", "ticket", ticket);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only records an intent on the host, which is built into the task page next.
        DefendTeamTaskActivity.Launcher.start(host, Long.parseLong(owner[0]));
        DefendTeamTaskActivity page = Robolectric.buildActivity(DefendTeamTaskActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView nick = page.findViewById(R.id.tv_owner_nick);
        MoneyTestSession.waitFor(() -> "idol2".equals(nick.getText().toString()));
        // 30 of 100: the three gifts count toward the bar, the card adds nothing to it.
        assertEquals("30/100", ((TextView) page.findViewById(R.id.tv_pb_text)).getText().toString());

        // The list's id comes from another module's R class.
        RecyclerView tasks = page.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // Two tasks are expected; waiting on the item count and then laying out gives both rows
        // real views to read.
        MoneyTestSession.waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        layOut(tasks);
        // Row 0 is the task already done, so its go button is disabled.
        assertFalse("done", tasks.getChildAt(0).findViewById(R.id.tv_go).isEnabled());
        TextView go = tasks.getChildAt(1).findViewById(R.id.tv_go);
        // A width and a text length above zero show the button is laid out and labelled, not only
        // enabled.
        assertTrue("30 of 100 diamonds: 去完成 shows to be tapped", go.isEnabled() && go.getWidth() > 0 && go.length() > 0);
        assertEquals("今日为TA送礼价值达到100钻石",
                ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_task_desc)).getText().toString());
    }
}
