/*
 * Checks how a room reacts to its monster: one user opens a room and another enters it, and the
 * test feeds the room chat-room messages as if they came from the app's server. An announcement
 * message shows a monster dialog with the monster's name first. A later message replaces it,
 * either the escape or the hunt's result. A third case starts with the test server making a
 * monster appear, then waits for MonsterDataManager to hold it with time left before it goes. The
 * enter call must come first, because it sets the owner uid and room id that every message and
 * monster body uses.
 */
package com.dratavan.erban.monsterhunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.dialog.MonsterDialog;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.monsterhunting.manager.MonsterDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room's monster as its messages reach the room: it is announced, then it escapes or the hunt's result comes; once
 * it appears the room loads it from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MonsterHuntingRoomTest extends RoomServerTest {

    /**
     * Set by enter; tell sends each message from this account, and monster names this uid as the
     * room the monster appears in.
     */
    private long ownerUid;
    private String roomId;

    /**
     * Signs the owner up and opens the room, then logs the second phone in and enters the room as
     * that user; the returned activity is the room screen.
     */
    private AVRoomActivity enter(String ownerPhone, String userPhone) {
        // Index 1 of the sign-up result is the ticket, which authorises the owner's profile update
        // and room opening.
        String owner = AccountTestSession.signUp(server, ownerPhone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", owner, "nick", "房主", "avatar", "a.png", "gender", "1");
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "打怪房", "type", "3");
        ownerUid = opened.get("uid").getAsLong();
        roomId = opened.get("roomId").getAsString();
        AccountTestSession.logIn(server, userPhone, "小鹿");
        return RoomTestSession.enter(ownerUid, "打怪房");
    }

    /** The app's server tells the room about its monster (first 17). */
    private void tell(int second, String data) {
        // The attachment's first field is the monster-hunting header type and second is the given
        // sub type; data is spliced in raw, so it must already be valid JSON.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,
                new CustomAttachParser().parse("{\"first\":" + CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING + ",\"second\":" + second
                        + ",\"data\":" + data + "}"));
        message.setFromAccount(String.valueOf(ownerUid));
        // Delivers the message into the room as if it had arrived from outside, which makes the
        // app react the way it does in a live room.
        NimServer.get().receiveChatRoomMessage(message);
    }

    /**
     * Only status 1 gets a 60-second wait before appearing; every other status gets 0. So
     * monster(1, …) carries 60 and monster(4, …) carries 0, with monster id 7 in both.
     */
    private String monster(int status, String notice) {
        return "{\"monsterId\":7,\"monsterName\":\"年兽\",\"monsterStatus\":" + status + ",\"notifyMessage\":\"" + notice
                + "\",\"appearRoomUid\":" + ownerUid + ",\"beforeAppearSeconds\":" + (status == 1 ? 60 : 0) + "}";
    }

    /** Waits for a monster dialog showing the notice, and gives it. */
    private static Dialog monsterDialogWith(String notice) {
        // Rechecks the latest dialog on each poll, so a dialog with other text keeps the wait
        // going until a MonsterDialog with this notice is on top and showing.
        RoomTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MonsterDialog
                && ShadowDialog.getLatestDialog().isShowing() && text(ShadowDialog.getLatestDialog()).contains(notice));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        // Reads only the direct TextView children of the content's first child and joins their
        // texts with '|'. A name followed by a notice therefore reads "name|notice|".
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView) all.append(((TextView) content.getChildAt(i)).getText()).append('|');
        }
        return all.toString();
    }

    @Test
    public void theMonsterIsAnnouncedThenEscapes() {
        enter("13800000181", "13800000182");

        tell(CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING, monster(1, "年兽将在1分钟后出现"));
        Dialog announced = monsterDialogWith("年兽将在1分钟后出现");
        // The first text in the dialog must be the monster's name, 年兽, followed by the separator.
        assertTrue(text(announced).startsWith("年兽|"));

        tell(CustomAttachment.CUSTOM_NOTI_SUB_GAME_END, monster(4, "年兽逃走了"));
        monsterDialogWith("年兽逃走了");
        // After the escape dialog appears, the announcement dialog must have been dismissed rather
        // than left under it.
        assertEquals(false, announced.isShowing());
    }

    @Test
    public void theHuntsResultShows() {
        enter("13800000183", "13800000184");

        // A result wraps the monster under "monster" alongside an empty awards list, and its
        // notice still shows in the dialog.
        tell(CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT, "{\"monster\":" + monster(3, "年兽被打败了，小鹿获得大奖") + ",\"awards\":[]}");
        monsterDialogWith("年兽被打败了，小鹿获得大奖");
    }

    /** The monster appears in the room: the room asks the server for it and keeps it, with its time to stay. */
    @Test
    public void anAppearedMonsterIsLoadedFromTheServer() {
        enter("13800000185", "13800000186");

        // The room learns of this monster only from the server; no message is fed here. 120 is
        // passed to the test server with the monster.
        long id = server.play.monsterAppears(ownerUid, "年兽", 120);
        RoomTestSession.waitFor(() -> MonsterDataManager.get().getCurrentRoomMonsterInfo() != null
                && MonsterDataManager.get().getCurrentRoomMonsterInfo().getMonsterId() == id);
        assertEquals("年兽", MonsterDataManager.get().getCurrentRoomMonsterInfo().getMonsterName());
        // The kept monster must still have time before it disappears.
        assertTrue(MonsterDataManager.get().getCurrentRoomMonsterInfo().getBeforeDisappearSeconds() > 0);
    }
}
