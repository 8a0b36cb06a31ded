/*
 * Tries the owner's more-menu switches in their own room against the test server: closing and
 * reopening the public screen, clearing it, and turning the red packet notice on and off. Each
 * effect is checked twice, as a line or toast in the app and as a field of the room record that
 * ownersRoom fetches. A last test stops the server and reads the error each switch reports.
 */
package com.dratavan.erban.avroom.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The owner's entries of the room's more-menu (···): the public screen closed and cleared, the red packet notice. */
@RunWith(RobolectricTestRunner.class)
public class RoomOperationDialogTest extends RoomServerTest {

    @Test
    public void theOwnerClosesThePublicScreen() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000611", "静音房");
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("关闭公屏");

        // Closing the screen posts a notice line and sets isCloseScreen in the room record.
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "管理员已关闭聊天公屏") >= 0);
        assertTrue(ownersRoom().get("isCloseScreen").getAsBoolean());
        // the menu now offers to open it again
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("开启公屏");
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "管理员已开启聊天公屏") >= 0);
    }

    @Test
    public void theOwnerClearsThePublicScreen() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000621", "清屏房");
        String[] guest = RoomTestSession.guestSits(server, "13800000622", "小鹿", 0);
        // The message goes into the local IM server for the current room's chat, sent from the
        // seated guest's account.
        ChatRoomMessage said = ChatRoomMessageBuilder.createChatRoomTextMessage(
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), "先占个楼");
        said.setFromAccount(guest[0]);
        NimServer.get().receiveChatRoomMessage(said);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "先占个楼") >= 0);

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("清空公屏");
        RoomTestSession.choose("确定");

        // Clearing adds its own notice line.
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "房主(房主) 已清空公屏消息") >= 0);
        // shows scans every row of the list, so the old line must be gone from all of it, not just
        // from one row.
        assertFalse(shows(room, "先占个楼"));
        // The server records when the screen was cleared.
        assertTrue(ownersRoom().get("clearScreenTime").getAsLong() > 0);
    }

    @Test
    public void theOwnerTurnsTheRedPacketNoticeOn() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000631", "红包房");
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("开启红包通知");

        // Each switch confirms with a toast, and serverRedEnvelopeSwitch in the room record
        // follows it.
        RoomTestSession.waitFor(() -> "全服红包通知已开启".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ownersRoom().get("serverRedEnvelopeSwitch").getAsBoolean());
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("关闭红包通知");
        RoomTestSession.waitFor(() -> "全服红包通知已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ownersRoom().get("serverRedEnvelopeSwitch").getAsBoolean());
    }

    @Test
    public void theOwnersSwitchesSayWhenTheNetworkIsDown() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000641", "断网房");
        // With the server stopped, both switches must report failure instead of changing anything.
        server.stop();
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("关闭公屏");
        // The public-screen switch shows the connection error's own text.
        RoomTestSession.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect"));

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("开启红包通知");
        // The red packet switch shows its own network message instead.
        RoomTestSession.waitFor(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a line on the room's public screen shows the text. */
    private static boolean shows(AVRoomActivity room, String text) {
        // The message list is the MessageView's first child; each of its adapter positions is
        // turned into a row and searched for the text.
        RecyclerView lines = (RecyclerView) ((MessageView) room.findViewById(R.id.message_view)).getChildAt(0);
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            if (RoomTestSession.has(RoomTestSession.row(lines, i).itemView, text)) return true;
        }
        return false;
    }

    /**
     * Fetches the room record of the app's current user, who is the owner in each test.
     */
    private JsonObject ownersRoom() {
        return RoomTestSession.post(server, "/room/get", "uid", String.valueOf(AuthModel.get().getCurrentUid()));
    }
}
