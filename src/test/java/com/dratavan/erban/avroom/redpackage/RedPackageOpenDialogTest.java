/*
 * Drives a red packet from send to grab against the test server. An owner opens a type 3 room with
 * red packets switched on, a second account funds its wallet, sets a payment password and sends
 * 100 diamonds in 5 shares, and only then does the app log in as a third user and enter the room.
 * Entering brings up the open dialog naming the sender, and opening it must show the share, credit
 * the user's wallet and lower the packet's count on the server.
 */
package com.dratavan.erban.avroom.redpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Red packets in the voice room: a user entering a room where one waits opens it and gets a share. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageOpenDialogTest extends RoomServerTest {

    @Test
    public void opensARedPacketWaitingInTheRoom() throws Exception {
        String owner = AccountTestSession.signUp(server, "13800000341")[1];
        // Type 3 is the room kind these red packet tests use, and its uid is the roomUid the
        // packet is sent to.
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "抢红包", "type", "3").get("uid").getAsLong();
        server.room.openRedPackets(ownerUid);
        // another user's app has sent a red packet of 100 diamonds in 5 shares there
        String[] sender = AccountTestSession.signUp(server, "13800000342");
        RoomTestSession.post(server, "user/v2/update", "ticket", sender[1], "nick", "大方哥", "avatar", "a.png");
        server.wallet.credit(Long.parseLong(sender[0]), 100);
        // The packet is sent under the same password set here.
        server.wallet.payPassword(Long.parseLong(sender[0]), "654321");
        RoomTestSession.post(server, "room/redpacket/send", "ticket", sender[1], "roomUid", String.valueOf(ownerUid),
                "amount", "100", "num", "5", "wish", "恭喜发财", "type", "1", "password", DesCipher.encrypt("654321"));
        // Logging in after the setup makes this third account the app's own, so the client in the
        // room is neither the owner nor the sender.
        long me = AccountTestSession.logIn(server, "13800000343", "小鹿");

        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        View dialog = RoomTestSession.shown(room, RedPackageOpenDialog.class);
        assertEquals("大方哥的红包", ((TextView) dialog.findViewById(R.id.tv_sender)).getText().toString());

        dialog.findViewById(R.id.btn_open).performClick();
        TextView result = dialog.findViewById(R.id.tv_result);
        RoomTestSession.waitFor(() -> result.getVisibility() == View.VISIBLE);
        // 100 diamonds over 5 shares gives 100 / 5 = 20, so the grab shows 20.
        assertTrue(result.getText().toString().startsWith("抢到 20"));
        // The new user's wallet holds only the grabbed 20.
        assertEquals(20.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // One of the 5 shares is taken, leaving 5 - 1 = 4.
        assertEquals(4L, server.wallet.redPacket("1").get("leftNum"));
    }
}
