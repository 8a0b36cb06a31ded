package com.dratavan.erban.ui.widget;

import static com.dratavan.erban.avroom.RoomTestSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room's gift panel: a gift chosen shows the balance; a lucky bag sent to the owner on the mic bursts into gifts on the public screen; a gift of the backpack is sent from it. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends RoomServerTest {

    @Test
    public void sendsALuckyBag() {
        AVRoomActivity room = inOwnersRoom("13800000481", "13800000482", "福袋房", 100);
        long me = AuthModel.get().getCurrentUid();

        GiftDialog gifts = RoomTestSession.openGifts(room);
        // the gift chosen shows the balance it is paid from
        TextView balance = gifts.findViewById(R.id.tv_text_gold);
        RoomTestSession.waitFor(() -> balance.getText().toString().endsWith("100.0"));
        find(gifts.findViewById(R.id.gift_indicator), "幸运礼物").performClick();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        RoomTestSession.sendTo(gifts, 1);

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(50.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // the public screen tells what the bag burst into
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "福袋给房主,爆出了") >= 0);
    }

    @Test
    public void sendsTenOfAGift() {
        AVRoomActivity room = inOwnersRoom("13800000483", "13800000484", "十朵房", 200);
        long me = AuthModel.get().getCurrentUid();

        // the count button opens the count list above it; 10 (十全十美) is chosen
        GiftDialog gifts = RoomTestSession.openGifts(room);
        assertTrue(AccountTestSession.tappable(gifts.findViewById(R.id.gift_number_layout)));
        gifts.findViewById(R.id.gift_number_layout).performClick();
        MoneyTestSession.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.number_10));
        RoomTestSession.sendTo(gifts, 1);

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 200);
        assertEquals(100.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    @Test
    public void sendsABoxPrizeFromTheBackpack() {
        AVRoomActivity room = inOwnersRoom("13800000485", "13800000486", "背包房", 0);
        long me = AuthModel.get().getCurrentUid();
        // the treasure box gave me a 跑车 (a gift of the catalogue), which goes into my backpack
        server.games.addPrize("跑车", 3);
        server.games.giveKeys(me, 1);
        RoomTestSession.post(server, "box/draw", "uid", String.valueOf(me), "ticket", AuthModel.get().getTicket(), "keyNum", "1");

        GiftDialog gifts = RoomTestSession.openGifts(room);
        // the panel loads my backpack as it opens (a tab shows what is loaded when it is tapped)
        RoomTestSession.waitFor(() -> GiftModel.get().getKnapList().stream().anyMatch(g -> "跑车".equals(g.getGiftName())));
        // the panel's first opening dims it under its guide, which a tap anywhere closes; then 限时活动 is tapped
        ViewGroup window = (ViewGroup) gifts.getWindow().getDecorView();
        MoneyTestSession.tap(window.getChildAt(window.getChildCount() - 1));
        MoneyTestSession.tap(find(gifts.findViewById(R.id.gift_indicator), "限时活动"));
        // (跑车 is in the catalogue too: the tab's grid shows once the backpack has loaded, hidden until then)
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.gridView).isShown()
                && RoomTestSession.has(gifts.findViewById(R.id.gridView), "跑车"));
        RoomTestSession.sendTo(gifts, 1);

        // the backpack pays, not the wallet; the room sees the gift
        RoomTestSession.waitFor(() -> RoomTestSession.post(server, "backpack/listUserBackpackV2", "uid", String.valueOf(me))
                .getAsJsonArray("data").isEmpty());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "送给 房主") >= 0);
    }

    /**
     * The owner's own app opens the room and sits on the owner's seat; I (小鹿) log in with the gold, my wallet loads as
     * the Me page loads it, and I enter the room; gives the room once the owner is on the mic.
     */
    private AVRoomActivity inOwnersRoom(String ownerPhone, String myPhone, String title, double gold) {
        JsonObject opened = RoomTestSession.roomOf(server, ownerPhone, "房主", title);
        long ownerUid = opened.get("uid").getAsLong();
        RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(ownerUid), "房主", opened.get("avatar").getAsString(), 1, -1);
        long me = AccountTestSession.logIn(server, myPhone, "小鹿");
        server.wallet.credit(me, gold);
        AccountTestSession.await(PayModel.get().getWalletInfo(me));
        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(ownerUid));
        return room;
    }
}
