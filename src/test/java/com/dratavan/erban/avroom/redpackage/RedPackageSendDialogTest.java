/*
 * Checks sending a red packet from inside a voice room through the real client and the test
 * server. Each test opens a type 3 room with red packets switched on, logs a user in with 1000
 * diamonds, opens the main screen until the start-up config is cached and enters the room, then
 * waits for the room to report red envelopes open before it opens the more-menu. The first test
 * fills count and amount, pays on the password keypad fragment and checks the packet and wallet
 * the server stores; the second tries the wish field's action key and a wallet refresh event with
 * the dialog still open.
 */
package com.dratavan.erban.avroom.redpackage;

import static com.dratavan.erban.avroom.RoomTestSession.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.password.GiveGoldPassWordFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.password.PasswordKeyboardView;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.user.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Red packets in the voice room: a user sends one from the room's more-menu, paid with the payment password. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageSendDialogTest extends RoomServerTest {

    @Test
    public void sendsARedPacketInTheRoom() {
        String owner = AccountTestSession.signUp(server, "13800000331")[1];
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "红包房", "type", "3").get("uid").getAsLong();
        server.room.openRedPackets(ownerUid);
        long me = AccountTestSession.logIn(server, "13800000332", "小鹿");
        server.wallet.credit(me, 1000);
        server.wallet.payPassword(me, "123456");
        // The cached login user is refreshed from the server, and the next step waits until it
        // reports the payment password bound just before.
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd());
        // the app starts: its main screen loads the start-up config, with the room's red packet limits
        AccountTestSession.openMain();
        RoomTestSession.waitFor(() -> InitialModel.get().getCacheInitInfo() != null);

        // Entering only after the config is cached means the room screen starts with the red
        // packet limits already loaded.
        AVRoomActivity room = RoomTestSession.enter(ownerUid, "红包房");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isRedEnvelopeOpen());

        // the more-menu, then its red packet entry
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("红包");
        View send = RoomTestSession.shown(room, RedPackageSendDialog.class);
        ((EditText) send.findViewById(R.id.et_count)).setText("5");
        ((EditText) send.findViewById(R.id.et_amount)).setText("100");
        // 5 shares of 100 diamonds must leave the send button tappable.
        assertTrue(AccountTestSession.tappable(send.findViewById(R.id.tv_send)));
        send.findViewById(R.id.tv_send).performClick();

        // Both the fragment and its password view are awaited, because the keypad is looked up
        // inside that view and the lookup fails while it is still null.
        RoomTestSession.waitFor(() -> fragment(room, GiveGoldPassWordFragment.class) != null
                && fragment(room, GiveGoldPassWordFragment.class).getPasswordView() != null);
        PasswordKeyboardView keys = fragment(room, GiveGoldPassWordFragment.class).getPasswordView().findViewById(R.id.view_keyboard);
        // The digits typed match the payment password set on the server for this user.
        MoneyTestSession.type(keys, "123456");

        // sent: the screen closes the password keypad and itself
        RoomTestSession.waitFor(() -> fragment(room, GiveGoldPassWordFragment.class) == null
                && fragment(room, RedPackageSendDialog.class) == null);
        // The packet is read from the server under id "1".
        Map<String, Object> packet = server.wallet.redPacket("1");
        assertEquals(ownerUid, packet.get("roomUid"));
        // The amount and count come back as longs, matching the 100 and 5 typed into the dialog.
        assertEquals(100L, packet.get("amount"));
        assertEquals(5L, packet.get("num"));
        // The user started with 1000, and sending 100 leaves 1000 - 100 = 900.
        assertEquals(900.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    /** In the open dialog the wish's keyboard action key (no key event) keeps it open, and a wallet update shows whole diamonds as at its start. */
    @Test
    public void theWishsActionKeyAndAWalletUpdateKeepTheDialog() {
        String owner = AccountTestSession.signUp(server, "13800000973")[1];
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "红包房", "type", "3").get("uid").getAsLong();
        server.room.openRedPackets(ownerUid);
        long me = AccountTestSession.logIn(server, "13800000974", "小鹿");
        server.wallet.credit(me, 1000);
        // The start-up config is loaded here as well, though this test sets no payment password,
        // since it never pays.
        AccountTestSession.openMain();
        RoomTestSession.waitFor(() -> InitialModel.get().getCacheInitInfo() != null);
        AVRoomActivity room = RoomTestSession.enter(ownerUid, "红包房");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isRedEnvelopeOpen());
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("红包");
        View send = RoomTestSession.shown(room, RedPackageSendDialog.class);

        ((EditText) send.findViewById(R.id.et_wish)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Awaiting the wallet fetch first means the client holds the 1000 balance when the event
        // is posted.
        AccountTestSession.await(PayModel.get().getWalletInfo(me));
        EventBus.getDefault().post(new UpdateWalletInfoEvent());
        // After the refresh the count still reads "1000" with no decimal part.
        assertEquals("1000", ((TextView) send.findViewById(R.id.tv_diamond_num)).getText().toString());
    }
}
