package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.google.gson.JsonObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The voice room: entering it from the room lists, speaking on its public screen, going up on a mic. */
@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest extends RoomServerTest {

    /** An owner opens a room on the server; another user logs in through the app and enters it as the room lists do. */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title) {
        return enter(ownerPhone, userPhone, title, false);
    }

    /** The same, the owner sitting on the owner's seat first when asked (as the owner's own app does). */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title, boolean ownerOnMic) {
        // the owner's own app: signed up, a profile, its room open, the owner on the owner's seat when asked
        JsonObject opened = RoomTestSession.roomOf(server, ownerPhone, "用户" + ownerPhone.substring(7), title);
        long ownerUid = opened.get("uid").getAsLong();
        if (ownerOnMic) {
            RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(ownerUid), opened.get("nick").getAsString(),
                    opened.get("avatar").getAsString(), 1, -1);
        }
        AccountTestSession.logIn(server, userPhone, "小鹿");

        return RoomTestSession.enter(ownerUid, title);
    }

    @Test
    public void entersARoomAndSeesItsTitleAndSeats() {
        AVRoomActivity room = enter("13800000311", "13800000312", "深夜电台");

        MicroView seats = room.findViewById(R.id.micro_view);
        // the owner's seat and eight more
        assertEquals(9, seats.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void speaksOnThePublicScreen() {
        AVRoomActivity room = enter("13800000313", "13800000314", "读书会");

        ((EditText) room.findViewById(R.id.input_edit)).setText("大家好");
        room.findViewById(R.id.input_send).performClick();

        RoomTestSession.waitFor(() -> RoomTestSession.lastLine(room).contains("大家好"));
        // under the user's own nick, which the IM knows from the profile
        assertTrue(RoomTestSession.lastLine(room).contains("小鹿"));
        AtomicReference<List<ChatRoomMessage>> history = new AtomicReference<>();
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(roomId, System.currentTimeMillis() + 1000, 10,
                QueryDirectionEnum.QUERY_OLD, new MsgTypeEnum[]{MsgTypeEnum.text}).setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
            @Override
            public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                history.set(result);
            }
        });
        RoomTestSession.waitFor(() -> history.get() != null);
        assertEquals("大家好", history.get().get(0).getContent());
    }

    @Test
    public void goesUpOnAFreeMic() {
        AVRoomActivity room = enter("13800000315", "13800000316", "合唱团");
        MicroView seats = room.findViewById(R.id.micro_view);

        RecyclerView.ViewHolder firstSeat = RoomTestSession.row(seats.recyclerView, 1);
        firstSeat.itemView.findViewById(R.id.up_image).performClick();
        RoomTestSession.waitFor(() -> {
            View nick = RoomTestSession.row(seats.recyclerView, 1).itemView.findViewById(R.id.nick);
            return "小鹿".contentEquals(((TextView) nick).getText());
        });
        assertTrue(AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
    }

    @Test
    public void sendsAGiftToTheOwnerOnMic() {
        AVRoomActivity room = enter("13800000317", "13800000318", "礼物夜", true);
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, 100);

        // the first gift is chosen; the user picks the owner on the mic
        RoomTestSession.sendTo(RoomTestSession.openGifts(room), 1);

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(90.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        RoomTestSession.waitFor(() -> RoomTestSession.lastLine(room).contains("用户0317"));
    }
}
