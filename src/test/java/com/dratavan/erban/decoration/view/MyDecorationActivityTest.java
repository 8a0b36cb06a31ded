package com.dratavan.erban.decoration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.decoration.adapter.MyCarAdapter;
import com.dratavan.erban.decoration.adapter.MyChatBubbleAdapter;
import com.dratavan.erban.decoration.adapter.MyHeadWearAdapter;
import com.dratavan.erban.decoration.adapter.MyNamePlateAdapter;
import com.dratavan.erban.decoration.adapter.MyUserCardWearAdapter;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My decorations: the head wear bought shows on the head-wear tab; tapping it wears it, tapping again takes it off; a car bought is driven. */
@RunWith(RobolectricTestRunner.class)
public class MyDecorationActivityTest {

    @Test
    public void wearingAndTakingOffAHeadWear() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000641");
        RecyclerView list = bought(server, uid, "1", 0, MyHeadWearFragment.class);
        assertEquals("剩余7天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_expire)).getText().toString());

        MoneyTestSession.tap(list.getChildAt(0).findViewById(R.id.tv_used));
        MoneyTestSession.waitFor(() -> Integer.valueOf(1).equals(server.wallet.wornHeadwear(uid)));
        // the app's answer reaches the list after the server's change: tap again only once the list shows it worn
        MoneyTestSession.waitFor(() -> ((MyHeadWearAdapter) list.getAdapter()).getData().get(0).isUsed());

        list.getChildAt(0).findViewById(R.id.tv_used).performClick();
        MoneyTestSession.waitFor(() -> server.wallet.wornHeadwear(uid) == null);
        assertNull(server.wallet.wornHeadwear(uid));
    }

    /** The car bought shows on the car tab; tapping it drives it. */
    @Test
    public void drivingABoughtCar() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000642");
        RecyclerView list = bought(server, uid, "11", 1, MyCarFragment.class);

        MoneyTestSession.tap(list.getChildAt(0).findViewById(R.id.tv_used));
        MoneyTestSession.waitFor(() -> ((MyCarAdapter) list.getAdapter()).getData().get(0).isUsing());
        assertEquals(1, AccountTestSession.post(server, "giftCar/v2/user/list", "uid", String.valueOf(uid))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("using").getAsInt());
    }

    /** The nameplate bought shows on the nameplate tab; tapping it wears it, and the user's page shows its word. */
    @Test
    public void wearingANameplateShowsOnTheUserPage() {
        TestServer server = MoneyTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800000643", "戴铭牌");
        RecyclerView list = bought(server, uid, "21", 2, MyNamePlateFragment.class);
        assertEquals("铭牌1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nameplate_name)).getText().toString());

        MoneyTestSession.tap(list.getChildAt(0).findViewById(R.id.tv_used));
        MoneyTestSession.waitFor(() -> ((MyNamePlateAdapter) list.getAdapter()).getData().get(0).isUsing());
        UserInfoActivity page = AccountTestSession.open(UserInfoActivity.class, from -> UserInfoActivity.Starter.start(from, uid));
        TextView word = page.findViewById(R.id.tv_official_mask);
        MoneyTestSession.waitFor(() -> "铭牌1".contentEquals(word.getText()));
        assertTrue(word.isShown());
    }

    /** The info card and the chat bubble bought are put in use from their tabs; the user's profile then carries them. */
    @Test
    public void usingAnInfoCardAndAChatBubble() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000644");
        RecyclerView cards = bought(server, uid, "31", 3, MyUserCardWearFragment.class);
        MoneyTestSession.tap(cards.getChildAt(0).findViewById(R.id.tv_used));
        // each row, drawn again, says 使用中 on its button
        MoneyTestSession.waitFor(() -> "使用中".equals(usedLabel(cards)));
        RecyclerView bubbles = bought(server, uid, "41", 4, MyChatBubbleFragment.class);
        MoneyTestSession.tap(bubbles.getChildAt(0).findViewById(R.id.tv_used));
        MoneyTestSession.waitFor(() -> "使用中".equals(usedLabel(bubbles)));

        JsonObject me = AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid));
        assertEquals(((MyUserCardWearAdapter) cards.getAdapter()).getData().get(0).getPic(), me.get("userInfoCardPic").getAsString());
        assertEquals(((MyChatBubbleAdapter) bubbles.getAdapter()).getData().get(0).getBubbleUrl(), me.get("androidBubbleUrl").getAsString());
    }

    /** The word on the use button of the list's first row, as the list lays it out. */
    private static String usedLabel(RecyclerView list) {
        return ((TextView) ChatTestSession.layOut(list).getChildAt(0).findViewById(R.id.tv_used)).getText().toString();
    }

    /**
     * The user buys the shop's decoration (of the tab's dress type) and opens my decorations at that tab, as the
     * user's car page and the chat's links do (1 for the cars; tapped to, the car page loads its list twice, and the
     * later answer could set back a car driven in between); gives the tab's list once it shows the decoration.
     */
    private static RecyclerView bought(TestServer server, long uid, String dressShopId, int tab, Class<? extends Fragment> page) {
        server.wallet.credit(uid, 500);
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "dress/shop/purse", "dressShopId", dressShopId, "dressType", String.valueOf(tab), "ticket", ticket);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyDecorationActivity.start(host, tab);
        MyDecorationActivity mine = Robolectric.buildActivity(MyDecorationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = AccountTestSession.find(RoomTestSession.shown(mine, page), RecyclerView.class);
        // the paged lists (info cards, chat bubbles) end in a 没有更多了 row
        MoneyTestSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1
                && ChatTestSession.layOut(list).getChildCount() >= 1);
        return list;
    }
}
