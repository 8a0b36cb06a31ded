package com.dratavan.erban.ui.widget;

import static com.dratavan.erban.avroom.RoomTestSession.choose;
import static com.dratavan.erban.avroom.RoomTestSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The user card in a room (UserInfoDialog with UserCardActions), as the owner opens it from a seat. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDialogTest extends ServerTest {

    @Before
    public void setUp() {
        NimServer.get().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    /** The app's user opens a room and enters it as its owner; a guest sits on the first seat; the owner taps the guest. */
    private AVRoomActivity cardOfGuest(String phone, String guestPhone) {
        long uid = AccountTestSession.logIn(server, phone, "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "名片房", "type", "3");
        AVRoomActivity room = RoomTestSession.enter(uid);

        String[] guest = AccountTestSession.signUp(server, guestPhone);
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", "小羊", "avatar", "g.png", "gender", "2");
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        RoomTestSession.post(server, "userroom/in", "ticket", guest[1], "roomUid", roomId);
        RoomTestSession.sits(roomId, guest[0], "小羊", "g.png", 2, 0);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(Long.parseLong(guest[0])));

        MicroView seats = room.findViewById(R.id.micro_view);
        RecyclerView list = seats.recyclerView;
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.avatar).performClick();
        RoomTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog
                && "小羊".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nick)).getText()));
        return room;
    }

    private static long guest() {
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
        RoomTestSession.waitFor(() -> find(card.getWindow().getDecorView(), "已关注Ta") != null);
        assertTrue(RoomTestSession.post(server, "fans/islike", "ticket", AuthModel.get().getTicket(),
                "uid", String.valueOf(AuthModel.get().getCurrentUid()), "isLikeUid", String.valueOf(guest)).get("data").getAsBoolean());
    }

    @Test
    public void sendsTheUserAGift() {
        cardOfGuest("13800000433", "13800000434");
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, 100);

        choose("送礼物");

        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        RoomTestSession.waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        gifts.findViewById(R.id.btn_send).performClick();
        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(90.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    @Test
    public void kicksTheUserOutOfTheRoom() {
        cardOfGuest("13800000435", "13800000436");
        long guest = guest();

        choose("踢出房间");
        choose("确定");

        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isOnMic(guest));
        AtomicReference<List<ChatRoomMember>> members = new AtomicReference<>();
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), Collections.singletonList(String.valueOf(guest)))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        members.set(result);
                    }
                });
        RoomTestSession.waitFor(() -> members.get() != null);
        assertTrue(members.get().isEmpty() || !members.get().get(0).isOnline());
    }

    @Test
    public void aSuperAdminBansTheUser() {
        // someone's room with a guest on the first seat; the app's user is a super admin of the platform
        String owner = AccountTestSession.signUp(server, "13800000437")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        long me = AccountTestSession.logIn(server, "13800000438", "超管");
        server.messages.makeSuperAdmin(me);
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isSuperAdmin());
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        String[] guest = AccountTestSession.signUp(server, "13800000439");
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", "小羊", "avatar", "g.png", "gender", "2");
        String roomId = opened.get("roomId").getAsString();
        RoomTestSession.sits(roomId, guest[0], "小羊", "g.png", 2, 0);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(guest[0]));
        MicroView seats = room.findViewById(R.id.micro_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) seats.recyclerView.getAdapter();
        RecyclerView.ViewHolder seat = adapter.onCreateViewHolder(seats.recyclerView, adapter.getItemViewType(1));
        adapter.onBindViewHolder(seat, 1);
        seat.itemView.findViewById(R.id.avatar).performClick();
        RoomTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);

        choose("封禁用户");
        choose("确定");

        RoomTestSession.waitFor(() -> server.messages.blocked(Long.parseLong(guest[0])));
    }
}
