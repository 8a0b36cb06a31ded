/*
 * Drives the broadcaster centre in Robolectric against a local test server seeded by
 * giftsReceived, where an anchor with an open room receives gifts from one fan. openCentre then
 * starts the centre through its own start method. The tests read the income figures and task rows,
 * and follow the task, rank and gift screens through the intent each click records. One test
 * checks that destroying the rank screen while it loads shows no toast. Each test uses its own
 * phone numbers, and rows are read only after a layout pass has given the lists children.
 */
package com.dratavan.erban.broadcastercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The broadcaster centre: income (today's, this month's) and the broadcast income (the gifts received in my single
 * anchor's room) and open tasks from the gifts received, the senders' rank with each one's gifts, the growth tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcasterHomeActivityTest {

    /** A fan sent me three roses (10) and, in my single anchor's room while I broadcast, a lollipop (100) today. */
    private static TestServer giftsReceived(String me, String fan, String fanNick) {
        TestServer server = MoneyTestSession.startServer();
        String[] anchor = MoneyTestSession.signUp(server, me);
        // The anchor is the account kept as the app's log-in, while the fan is only signed up on
        // the server, so the centre opened later reads the anchor's figures.
        long uid = AccountTestSession.keep(anchor);
        AccountTestSession.post(server, "room/open", "type", "6", "title", "我的直播间", "ticket", anchor[1]);
        String[] sender = MoneyTestSession.signUp(server, fan);
        AccountTestSession.post(server, "user/v2/update", "nick", fanNick, "ticket", sender[1]);
        server.wallet.credit(Long.parseLong(sender[0]), 1000);
        // Three of gift 1 sent with no roomUid count only toward income, while the next send
        // carries roomUid and so also counts as broadcast income. With the prices in the comment
        // above, income is 3 × 10 + 100 = 130 and broadcast income is 100, the figures the first
        // test expects.
        AccountTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(uid), "giftId", "1", "giftNum", "3", "ticket", sender[1]);
        AccountTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(uid), "giftId", "2", "giftNum", "1",
                "roomUid", String.valueOf(uid), "ticket", sender[1]);
        return server;
    }

    /**
     * Calls the Companion start method from a plain host and then builds the centre from the
     * intent that call recorded, so the screen gets exactly the extras the app itself sets.
     */
    private static BroadcasterHomeActivity openCentre() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BroadcasterHomeActivity.Companion.start(host);
        return Robolectric.buildActivity(BroadcasterHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theCentreShowsTodaysIncomeAndTheTasksLeft() {
        giftsReceived("13800000651", "13800000652", "fan1");
        BroadcasterHomeActivity home = openCentre();
        TextView income = home.findViewById(R.id.tv_income);
        TextView broadcast = home.findViewById(R.id.tv_broadcaster_time);
        // Income arrives after a request, so the test waits on the text; broadcast income is read
        // afterwards without a wait of its own.
        MoneyTestSession.waitFor(() -> "130".equals(income.getText().toString()));
        assertEquals("100", broadcast.getText().toString());

        RecyclerView tasks = home.findViewById(R.id.rv_task);
        MoneyTestSession.waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        // An item count alone creates no child views; measuring and laying out the list creates
        // the rows read below.
        layOut(tasks);
        assertEquals("今日收礼价值达到500钻石",
                ((TextView) tasks.getChildAt(0).findViewById(com.xuanyi.accompany.R.id.tv_desc)).getText().toString());
        assertEquals("1", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_current_phase)).getText().toString());

        View screen = home.getWindow().getDecorView();
        assertEquals("the name spans the bar, clear of the back mark", 1080, ChatTestSession.layOut(screen).findViewById(R.id.title_bar).getWidth());
        // Every seeded gift was sent today, so the month tab shows the same 130 and 100.
        ChatTestSession.tappable(screen, R.id.rb_month).performClick();
        assertEquals("130", income.getText().toString());
        assertEquals("100", broadcast.getText().toString());
        assertTrue("the tasks' entry has a size", AccountTestSession.tappable(home.findViewById(R.id.fl_more)));
        home.findViewById(R.id.fl_more).performClick();
        BroadcasterTaskActivity page = Robolectric.buildActivity(BroadcasterTaskActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView day = page.findViewById(R.id.rv_day_task), week = page.findViewById(R.id.rv_week_task);
        // Each list must hold its one task before the page is laid out and positions are compared.
        MoneyTestSession.waitFor(() -> week.getAdapter().getItemCount() == 1 && day.getAdapter().getItemCount() == 1);
        ChatTestSession.layOut(page.getWindow().getDecorView());
        // The height check stops an empty, zero-height day list from passing the position test,
        // since then top(week) >= top(day) could hold on its own.
        assertTrue("the week's tasks under the day's", top(week) >= top(day) + day.getHeight() && day.getHeight() > 0);
        assertEquals("本周收礼价值达到1000钻石",
                ((TextView) week.getChildAt(0).findViewById(com.xuanyi.accompany.R.id.tv_desc)).getText().toString());
        // the week's rule, beside its heading, opens the rule's page
        MoneyTestSession.tap(page.findViewById(R.id.tv_week_rule));
        // Tapping the week rule starts the common web view screen, checked by the class name in
        // the recorded intent.
        assertEquals(CommonWebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRankListsTheSendersAndEachOnesGifts() {
        giftsReceived("13800000653", "13800000654", "fan2");
        BroadcasterHomeActivity home = openCentre();
        ChatTestSession.tappable(home.getWindow().getDecorView(), R.id.tv_rank).performClick();
        BroadcasterRankActivity rank = Robolectric.buildActivity(BroadcasterRankActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView senders = rank.findViewById(R.id.rv_rank);
        // Only one fan sent gifts, so the rank holds exactly one row.
        MoneyTestSession.waitFor(() -> senders.getChildCount() == 1);
        assertEquals("fan2", ((TextView) senders.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        // 总榜, the tab over the list: the senders of all time, each opening their gifts of all time
        MoneyTestSession.tap(rank.findViewById(R.id.rb_all));
        MoneyTestSession.waitFor(() -> senders.getChildCount() == 1);
        MoneyTestSession.tap(senders.getChildAt(0));
        Intent opened = shadowOf(rank).getNextStartedActivity();
        // On the all-time tab, clicking a sender passes type 2 to the gift screen.
        assertEquals(2, opened.getIntExtra("type", 0));
        BroadcasterGiftActivity gifts = Robolectric.buildActivity(BroadcasterGiftActivity.class, opened).setup().get();
        RecyclerView wall = gifts.findViewById(R.id.rv_gift);
        // There are two rows, one for each gift kind sent (the roses and the lollipop), and the
        // first row is expected to show the roses.
        MoneyTestSession.waitFor(() -> wall.getChildCount() == 2);
        assertEquals("玫瑰", ((TextView) wall.getChildAt(0).findViewById(R.id.gift_name)).getText().toString());
    }

    /** Leaving the rank before its list comes back ends the request quietly: no toast. */
    @Test
    public void leavingTheRankWhileItLoadsShowsNoToast() {
        giftsReceived("13800000655", "13800000656", "fan3");
        BroadcasterHomeActivity home = openCentre();
        ChatTestSession.tappable(home.getWindow().getDecorView(), R.id.tv_rank).performClick();
        ActivityController<BroadcasterRankActivity> rank = Robolectric.buildActivity(BroadcasterRankActivity.class,
                shadowOf(home).getNextStartedActivity());
        // Earlier screens may already have shown toasts, so the count is taken as a baseline
        // rather than expecting zero.
        int toasts = ShadowToast.shownToastCount();
        // create starts the load and destroy follows before the looper is idled, so any response
        // can only arrive after the screen is gone.
        rank.create().destroy();
        // Runs whatever the ended request posted to the main thread, so a late toast would be
        // counted before the assert.
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** The view's top on its screen. */
    private static int top(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills the x coordinate and then the y coordinate, so index 1 is the
        // top.
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Lays the list out on a phone-sized screen, so that its rows are there to read. */
    private static void layOut(RecyclerView list) {
        // EXACTLY specs force a 720 by 1280 size whatever the list's own layout params ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }
}
