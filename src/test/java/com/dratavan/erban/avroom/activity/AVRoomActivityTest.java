package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.google.gson.JsonObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The voice room: entering it from the room lists, speaking on its public screen, going up on a mic. */
@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest {

    private TestServer server;

    @Before
    public void setUp() {
        // a server of its own, so the SMS code the log-in reads is this test's
        server = AccountTestSession.startServer();
        NimServer.get().reset();
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
        AccountTestSession.stopServer(server);
    }

    /** An owner opens a room on the server; another user logs in through the app and enters it as the room lists do. */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title) {
        return enter(ownerPhone, userPhone, title, false);
    }

    /** The same, the owner sitting on the owner's seat first when asked (as the owner's own app does). */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title, boolean ownerOnMic) {
        // the owner's own app: signed up, a profile, a ticket
        String owner = AccountTestSession.signUp(server, ownerPhone)[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", owner, "nick", "用户" + ownerPhone.substring(7),
                "avatar", server.baseUrl() + "files/avatar.png", "gender", "1");
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", title, "type", "3");
        long ownerUid = opened.get("uid").getAsLong();
        if (ownerOnMic) {
            String roomId = opened.get("roomId").getAsString();
            String nick = opened.get("nick").getAsString(), avatar = opened.get("avatar").getAsString();
            NimServer.get().enterChatRoom(roomId, String.valueOf(ownerUid), nick, avatar, null);
            NimServer.get().offerQueue(roomId, String.valueOf(ownerUid), "-1",
                    "{\"uid\":\"" + ownerUid + "\",\"nick\":\"" + nick + "\",\"avatar\":\"" + avatar + "\",\"gender\":1}");
        }
        AccountTestSession.logIn(server, userPhone, "小鹿");

        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), ownerUid);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class, intent).setup().get();
        TextView shown = room.findViewById(R.id.room_title);
        RoomTestSession.waitFor(() -> title.contentEquals(shown.getText()) && AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
        return room;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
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

        MessageView screen = room.findViewById(R.id.message_view);
        RecyclerView lines = (RecyclerView) screen.getChildAt(0);
        RoomTestSession.waitFor(() -> lines.getAdapter().getItemCount() > 0
                && ((TextView) row(lines, lines.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_content))
                .getText().toString().contains("大家好"));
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

        // the user lets the app use the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView.ViewHolder firstSeat = row(seats.recyclerView, 1);
        firstSeat.itemView.findViewById(R.id.up_image).performClick();
        RoomTestSession.waitFor(() -> {
            View nick = row(seats.recyclerView, 1).itemView.findViewById(R.id.nick);
            return "小鹿".contentEquals(((TextView) nick).getText());
        });
        assertTrue(AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
    }

    @Test
    public void sendsAGiftToTheOwnerOnMic() {
        AVRoomActivity room = enter("13800000317", "13800000318", "礼物夜", true);
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, 100);

        room.findViewById(R.id.icon_room_send_gift).performClick();
        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        // the first gift is chosen; the user picks the owner on the mic
        RecyclerView onMic = gifts.findViewById(R.id.avatar_list);
        RoomTestSession.waitFor(() -> onMic.getAdapter() != null && onMic.getAdapter().getItemCount() == 2);
        onMic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        onMic.layout(0, 0, 1080, 300);
        onMic.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatar_container).performClick();
        gifts.findViewById(R.id.btn_send).performClick();

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(90.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        MessageView screen = room.findViewById(R.id.message_view);
        RecyclerView lines = (RecyclerView) screen.getChildAt(0);
        RoomTestSession.waitFor(() -> lines.getAdapter().getItemCount() > 0
                && ((TextView) row(lines, lines.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_content))
                .getText().toString().contains("用户0317"));
    }
}
