/*
 * Robolectric tests of the user card in a room. cardOfGuest opens a room the app's user owns,
 * seats a guest on mic position 0, opens the guest's card and waits for the guest's nick. Each
 * test then clicks one card action by its text and checks the outcome on the test server, in the
 * local message store or in the room data. guest() reads the seated guest's account from the room
 * data so that outcomes can be checked against it.
 */
package com.dratavan.erban.ui.widget;

import static com.dratavan.erban.avroom.RoomTestSession.choose;
import static com.dratavan.erban.avroom.RoomTestSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.activity.RoomMsgActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user card in a room (UserInfoDialog with UserCardActions), as the owner opens it from a seat. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDialogTest extends RoomServerTest {

    /** The app's user opens a room and enters it as its owner; a guest sits on the first seat; the owner taps the guest. */
    private AVRoomActivity cardOfGuest(String phone, String guestPhone) {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, phone, "名片房");
        // The guest takes mic position 0, while the card is opened through cardOn with 1.
        RoomTestSession.guestSits(server, guestPhone, "小羊", 0);
        RoomTestSession.cardOn(room, 1);
        TextView nick = ShadowDialog.getLatestDialog().findViewById(R.id.nick);
        // Waiting for the nick confirms that the guest's card, not another one, has opened and
        // loaded.
        RoomTestSession.waitFor(() -> "小羊".contentEquals(nick.getText()));
        return room;
    }

    private static long guest() {
        // Reads the account of the member on mic position 0; a null account gives 0, otherwise the
        // string is parsed as the uid.
        return AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember.getAccount() == null ? 0
                : Long.parseLong(AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember.getAccount());
    }

    /** Clicks the view showing the text in the dialog shown last (waiting for it to show). */
    @Test
    public void followsTheUser() {
        cardOfGuest("13800000431", "13800000432");
        long guest = guest();

        choose("关注Ta");

        Dialog card = ShadowDialog.getLatestDialog();
        // The card's label changes to 已关注Ta once the follow goes through; the server is then asked
        // whether the app's user likes the guest.
        RoomTestSession.waitFor(() -> find(card.getWindow().getDecorView(), "已关注Ta") != null);
        assertTrue(RoomTestSession.post(server, "fans/islike", "ticket", AuthModel.get().getTicket(),
                "uid", String.valueOf(AuthModel.get().getCurrentUid()), "isLikeUid", String.valueOf(guest)).get("data").getAsBoolean());
    }

    @Test
    public void sendsTheUserAGift() {
        cardOfGuest("13800000433", "13800000434");
        long me = AuthModel.get().getCurrentUid();
        // The credit lands before the gift panel opens from the card.
        server.wallet.credit(me, 100);

        choose("送礼物");

        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        // The panel opened from the card sends to that user with its default choice.
        gifts.findViewById(R.id.btn_send).performClick();
        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        // The test expects one send to take 10 from the 100 credited, leaving 90.
        assertEquals(90.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    @Test
    public void chatsWithTheUserInTheRoom() {
        AVRoomActivity room = cardOfGuest("13800000441", "13800000442");
        String guest = String.valueOf(guest());

        choose("私聊");

        // the card opens the room's messages, which open the private chat with the guest over them
        RoomMsgActivity messages = Robolectric.buildActivity(RoomMsgActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        NimRoomP2PMessageActivity chat = Robolectric.buildActivity(NimRoomP2PMessageActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        View screen = chat.getWindow().getDecorView();
        // The chat shows the guest's nick in tv_message once the guest's card has loaded.
        RoomTestSession.waitFor(() -> "小羊".contentEquals(((TextView) chat.findViewById(R.id.tv_message)).getText()));
        TextView title = ChatTestSession.tappable(screen, R.id.tv_toolbar_title);
        assertEquals("小羊", title.getText().toString());
        // Checks the layout: the guest's info sits under the title, and the message list sits
        // under the description.
        assertTrue("the guest's card sits under the title, over the chat", ChatTestSession.below(screen, R.id.tv_message, R.id.tv_toolbar_title)
                && ChatTestSession.below(screen, R.id.message_fragment_container, R.id.tv_desc));
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("来聊聊");
        ChatTestSession.tappable(screen, R.id.nim_input_send).performClick();
        // The sent message is read back from the local store for the P2P session keyed by the
        // guest's account.
        RoomTestSession.waitFor(() -> ChatTestSession.stored(guest, SessionTypeEnum.P2P).size() == 1);
        assertEquals("来聊聊", ChatTestSession.stored(guest, SessionTypeEnum.P2P).get(0).getContent());
    }

    @Test
    public void kicksTheUserOutOfTheRoom() {
        cardOfGuest("13800000435", "13800000436");
        long guest = guest();

        choose("踢出房间");
        choose("确定");

        // The room id from the current room info is used to look up the guest as a chat-room
        // member.
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // the kick goes out on a background thread: the guest leaves the seat and the room once it is through
        RoomTestSession.waitFor(() -> {
            ChatRoomMember after = RoomTestSession.member(roomId, String.valueOf(guest));
            // The guest counts as gone once off the mic and either no longer a member or offline.
            return !AvRoomDataManager.get().isOnMic(guest) && (after == null || !after.isOnline());
        });
    }

    @Test
    public void aSuperAdminBansTheUser() {
        // someone's room with a guest on the first seat; the app's user is a super admin of the platform
        String owner = AccountTestSession.signUp(server, "13800000437")[1];
        // signUp's index 1 is the owner's ticket; the room is opened with it.
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        AccountTestSession.logInAsSuperAdmin(server, "13800000438", "超管");
        // The super admin enters the room by the owner's uid from the open response.
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        // guestSits returns an array whose index 0 is the guest's uid, checked at the end.
        String[] guest = RoomTestSession.guestSits(server, "13800000439", "小羊", 0);
        RoomTestSession.cardOn(room, 1);

        choose("封禁用户");
        choose("确定");

        // The ban is complete when the server's block list holds the guest's uid.
        RoomTestSession.waitFor(() -> server.messages.blocked(Long.parseLong(guest[0])));
    }
}
