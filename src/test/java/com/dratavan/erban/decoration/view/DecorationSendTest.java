/*
 * Tests two flows through the decoration shop's send buttons, each against a fresh test server
 * with the sender credited 500. In the first, the first head wear's send opens the friend picker,
 * whose search field leads to SearchActivity. Searching the friend's name, pressing the row's
 * action and confirming gives the friend the item and charges the sender. In the second, two
 * accounts follow each other, and the info card tab's send opens the picker, which must list that
 * friend. Each started activity is built from the intent the previous one recorded.
 */
package com.dratavan.erban.decoration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.relation.FansListActivity;
import com.dratavan.erban.ui.search.SearchActivity;
import com.dratavan.erban.ui.search.SearchDetailFragment;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Send a decoration: from the shop's send button, the friend picked by search (a head wear) or from the friend list (an
 * info card) gets it, paid by the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationSendTest {

    @Test
    public void sendingAHeadWearToAFriend() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000691");
        String[] friend = CommunityTestSession.otherUser(server, "13800000692", "friend692");
        server.wallet.credit(me, 500);

        FansListActivity pick = pickFriend();
        // Tapping the search field starts SearchActivity, which is built below from the recorded
        // intent.
        MoneyTestSession.tap(pick.findViewById(R.id.search_edit));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        RecyclerView users = null;
        // The user list lives in the SearchDetailFragment. The loop takes its recycler view from
        // whichever added fragment has that type, and users stays null if none does.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchDetailFragment) users = f.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        }
        // The value is copied into an effectively final local so the waitFor lambda can capture
        // it.
        RecyclerView rows = users;
        ((EditText) search.findViewById(R.id.search_edit)).setText("friend692");
        search.findViewById(R.id.tv_search).performClick();
        // The search must return exactly one row, the friend matching the searched name.
        MoneyTestSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Laying out at 720 by 1280 makes the first row a child that can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.stv_op).performClick();
        // button1 confirms the send in the dialog that the row's stv_op action opens.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        MoneyTestSession.waitFor(() -> "赠送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.wallet.ownedBy(Long.parseLong(friend[0])).contains("0:1"));
        // The sender was credited 500 and ends at 400, so this head wear costs 100. The delta of 0
        // demands an exact match.
        assertEquals(400.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    @Test
    public void theFriendPickerListsAFriend() {
        TestServer server = MoneyTestSession.startServer();
        long me = CommunityTestSession.logIn(server, "13800009791");
        String[] friend = CommunityTestSession.otherUser(server, "13800009792", "friend694");
        // following each other makes two users friends
        AccountTestSession.post(server, "fans/like", "likedUid", friend[0], "type", "1", "ticket", AccountTestSession.ticket(server, "13800009791"));
        AccountTestSession.post(server, "fans/like", "likedUid", String.valueOf(me), "type", "1", "ticket", friend[1]);
        server.wallet.credit(me, 500);

        // this time an info card, from its row on the 资料卡 tab
        DecorationStoreActivity store = DecorationStoreActivityTest.open();
        // infoCards taps the 资料卡 tab and waits for its two cards. The first card's send then opens
        // FansListActivity.
        MoneyTestSession.tap(DecorationStoreActivityTest.infoCards(store).getChildAt(0).findViewById(R.id.tv_send));
        RecyclerView rows = Robolectric.buildActivity(FansListActivity.class, shadowOf(store).getNextStartedActivity()).setup().get()
                .findViewById(com.xuanyi.accompany.R.id.recycler_view);
        MoneyTestSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The whole window is laid out so the picker's rows exist as children.
        ChatTestSession.layOut(rows.getRootView());
        View row = rows.getChildAt(0);
        assertEquals("friend694", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        MoneyTestSession.tap(row.findViewById(R.id.tv_send));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        MoneyTestSession.waitFor(() -> "赠送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.wallet.ownedBy(Long.parseLong(friend[0])).contains("3:31"));
    }

    /** The shop's first head wear: its send button opens the friend picker. */
    private static FansListActivity pickFriend() {
        // The position extra of 0 opens the store on its first tab, which shows two items once
        // loaded.
        DecorationStoreActivity store = Robolectric.buildActivity(DecorationStoreActivity.class,
                new Intent().setClassName("com.dratavan.erban", DecorationStoreActivity.class.getName())
                        .putExtra("position", 0)).setup().get();
        RecyclerView shop = store.findViewById(R.id.recycler_view);
        MoneyTestSession.waitFor(() -> shop.getChildCount() == 2);
        MoneyTestSession.tap(shop.getChildAt(0).findViewById(R.id.tv_send));
        // The picker is built from the intent the store recorded, since Robolectric does not start
        // it.
        return Robolectric.buildActivity(FansListActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }
}
