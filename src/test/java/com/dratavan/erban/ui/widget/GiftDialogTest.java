package com.dratavan.erban.ui.widget;

import static com.dratavan.erban.avroom.RoomTestSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The room's gift panel: a lucky bag sent to the owner on the mic bursts into gifts on the public screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {

    private TestServer server;

    @Before
    public void setUp() {
        server = AccountTestSession.startServer();
        NimServer.get().reset();
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
        AccountTestSession.stopServer(server);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void sendsALuckyBag() {
        // the owner's own app opens the room and sits on the owner's seat
        String owner = AccountTestSession.signUp(server, "13800000481")[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", owner, "nick", "房主", "avatar", "a.png", "gender", "1");
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "福袋房", "type", "3");
        long ownerUid = opened.get("uid").getAsLong();
        String roomId = opened.get("roomId").getAsString();
        NimServer.get().enterChatRoom(roomId, String.valueOf(ownerUid), "房主", "a.png", null);
        NimServer.get().offerQueue(roomId, String.valueOf(ownerUid), "-1",
                "{\"uid\":\"" + ownerUid + "\",\"nick\":\"房主\",\"avatar\":\"a.png\",\"gender\":1}");
        AccountTestSession.logIn(server, "13800000482", "小鹿");
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, 100);
        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), ownerUid);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class, intent).setup().get();
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(ownerUid));

        room.findViewById(R.id.icon_room_send_gift).performClick();
        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        find(gifts.findViewById(R.id.gift_indicator), "幸运礼物").performClick();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        RecyclerView onMic = gifts.findViewById(R.id.avatar_list);
        RoomTestSession.waitFor(() -> onMic.getAdapter() != null && onMic.getAdapter().getItemCount() == 2);
        onMic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        onMic.layout(0, 0, 1080, 300);
        onMic.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatar_container).performClick();
        gifts.findViewById(R.id.btn_send).performClick();

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(50.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // the public screen tells what the bag burst into
        MessageView screen = room.findViewById(R.id.message_view);
        RecyclerView lines = (RecyclerView) screen.getChildAt(0);
        RoomTestSession.waitFor(() -> lines.getAdapter().getItemCount() > 0
                && ((TextView) row(lines, lines.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_content))
                .getText().toString().contains("福袋给房主,爆出了"));
    }
}
