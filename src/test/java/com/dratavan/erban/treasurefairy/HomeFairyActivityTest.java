/*
 * Checks HomeFairyActivity against the ServerTest server. The ticket count and prize cells load,
 * and a single draw spends one ticket. A prize added to the pool after it loaded still shows once
 * drawn, and a drawn ball is spent in the forest dialog on a fairy that then appears in
 * MyFairyDialog. Each test seeds the server before building the activity, since the screen loads
 * on setup, and waits on view text rather than on call order.
 */
package com.dratavan.erban.treasurefairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.treasurefairy.dialog.ForestFairyDialog;
import com.dratavan.erban.treasurefairy.dialog.MyFairyDialog;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The treasure fairy home shows the prize pool and the tickets; one draw spends a ticket; a ball drawn catches a
 * forest fairy, kept among my fairies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFairyActivityTest extends ServerTest {

    @Test
    public void drawOneSpendsATicket() {
        long uid = GamesTestSession.logIn(server, "13800000214");
        server.fairy.giveTickets(uid, 3);
        server.fairy.addPrize("精灵球", 3);
        server.fairy.addPrize("萝卜", 1);

        // Built after seeding, so the first load already sees three tickets and both prizes.
        HomeFairyActivity activity = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        GamesTestSession.waitFor(() -> "3".equals(keys.getText().toString()));
        TextView firstCell = activity.findViewById(R.id.fairy_item_0).findViewById(R.id.tv_prize_name);
        // the prizes come in their own answer, which may follow the ticket count
        GamesTestSession.waitFor(() -> "精灵球".equals(firstCell.getText().toString()));

        // iv_open_1 draws once: 3 - 1 = 2 tickets, checked on screen and then on the server.
        activity.findViewById(R.id.iv_open_1).performClick();
        GamesTestSession.waitFor(() -> "2".equals(keys.getText().toString()));
        assertEquals(2, server.fairy.tickets(uid));
    }

    /** A prize added to the pool after it was shown is drawn: the spin ends, the pool shows it and the draw works again. */
    @Test
    public void drawOfAPrizeNotShownEndsTheSpin() {
        long uid = GamesTestSession.logIn(server, "13800000217");
        server.fairy.giveTickets(uid, 2);
        server.fairy.addPrize("萝卜", 1);

        HomeFairyActivity activity = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        TextView firstCell = activity.findViewById(R.id.fairy_item_0).findViewById(R.id.tv_prize_name);
        // Both the ticket count and the first prize cell must load before the first draw.
        GamesTestSession.waitFor(() -> "2".equals(keys.getText().toString()) && "萝卜".equals(firstCell.getText().toString()));
        View drawOne = activity.findViewById(R.id.iv_open_1);
        drawOne.performClick();
        // The wait needs the draw button enabled again as well as the count at 1, so the spin must
        // have ended.
        GamesTestSession.waitFor(() -> "1".equals(keys.getText().toString()) && drawOne.isEnabled());

        // Added after the pool was shown, so the screen has not yet shown 精灵球 when it is drawn.
        server.fairy.addPrize("精灵球", 3);
        drawOne.performClick();
        // Second draw: 1 → 0 tickets, and the button must come back enabled even though the prize
        // was not in the shown pool.
        GamesTestSession.waitFor(() -> "0".equals(keys.getText().toString()) && drawOne.isEnabled());
        // The pool now shows 精灵球 in the second cell, after 萝卜 in the first.
        assertEquals("精灵球", ((TextView) activity.findViewById(R.id.fairy_item_1).findViewById(R.id.tv_prize_name)).getText().toString());
    }

    /** A ball drawn at home catches a fairy in the forest, which then shows among my fairies. */
    @Test
    public void aBallDrawnCatchesAFairyInTheForest() {
        long uid = GamesTestSession.logIn(server, "13800000215");
        server.fairy.giveTickets(uid, 1);
        server.fairy.addBall("初级球", 1);
        long fairy = server.fairy.addFairy("小火龙", 1);

        HomeFairyActivity activity = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        TextView keys = activity.findViewById(R.id.tv_key_num);
        GamesTestSession.waitFor(() -> "1".equals(keys.getText().toString()));
        // The window is laid out at 1080 x 1920 so that the button has a real width to check.
        View drawOne = ChatTestSession.layOut(activity.getWindow().getDecorView()).findViewById(R.id.iv_open_1);
        assertTrue("draw once has a size and its word", drawOne.getWidth() > 0 && RoomTestSession.has((View) drawOne.getParent(), "夺宝1次"));
        drawOne.performClick();
        GamesTestSession.waitFor(() -> "0".equals(keys.getText().toString()));

        activity.findViewById(R.id.iv_fairy_treasure).performClick();
        View forest = RoomTestSession.shown(activity, ForestFairyDialog.class);
        // The forest dialog is laid out too, so its buttons get sizes.
        ChatTestSession.layOut(forest.getRootView());
        for (int id : new int[]{R.id.btn_play_one, R.id.btn_my_fairy}) {
            TextView button = forest.findViewById(id);
            assertTrue("the forest's buttons have a word and a size", button.length() > 0 && button.getWidth() > 0);
        }
        // On opening, the forest is at level 1: the previous-level control is hidden and the
        // one-draw cost reads (初级球X1).
        assertTrue("the forest opens on level 1: no 上一级, its cost shown", !forest.findViewById(R.id.iv_previous).isShown()
                && "(初级球X1)".contentEquals(((TextView) forest.findViewById(R.id.tv_one_cost)).getText()));
        TextView balls = forest.findViewById(R.id.tv_low_ball_num);
        // The ball drawn at home shows as 1 in the forest before it is spent.
        GamesTestSession.waitFor(() -> "1".equals(balls.getText().toString()));
        forest.findViewById(R.id.btn_play_one).performClick();
        // One catch takes my fairy count to 1 and the ball count from 1 to 0.
        GamesTestSession.waitFor(() -> server.fairy.fairies(uid, fairy) == 1 && "0".equals(balls.getText().toString()));

        forest.findViewById(R.id.btn_my_fairy).performClick();
        View mine = RoomTestSession.shown(activity, MyFairyDialog.class);
        // the first page: the low fairies
        GamesTestSession.waitFor(() -> mine.findViewById(R.id.fairy_item1) != null && "小火龙".equals(
                ((TextView) mine.findViewById(R.id.fairy_item1).findViewById(R.id.tv_fairy_name)).getText().toString()));
    }
}
