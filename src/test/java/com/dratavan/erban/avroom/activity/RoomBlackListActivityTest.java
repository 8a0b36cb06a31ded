package com.dratavan.erban.avroom.activity;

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
import com.dratavan.erban.avroom.adapter.RoomNormalListAdapter;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The room's black list: the owner puts a user on it from the user's card, and takes them off in the list. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackListActivityTest extends ServerTest {

    @Before
    public void setUp() {
        NimServer.get().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    private static ChatRoomMember member(String roomId, String account) {
        AtomicReference<List<ChatRoomMember>> found = new AtomicReference<>();
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        found.set(result);
                    }
                });
        RoomTestSession.waitFor(() -> found.get() != null);
        return found.get().isEmpty() ? null : found.get().get(0);
    }

    @Test
    public void blackListsAUserAndTakesThemOff() {
        long uid = AccountTestSession.logIn(server, "13800000441", "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "黑名单房", "type", "3");
        AVRoomActivity room = RoomTestSession.enter(uid);
        // a guest comes in and sits on the first seat
        String[] guest = AccountTestSession.signUp(server, "13800000442");
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", "小羊", "avatar", "g.png", "gender", "2");
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        RoomTestSession.sits(roomId, guest[0], "小羊", "g.png", 2, 0);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(guest[0]));

        // the owner taps the guest and puts them on the black list
        MicroView seats = room.findViewById(R.id.micro_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) seats.recyclerView.getAdapter();
        RecyclerView.ViewHolder seat = adapter.onCreateViewHolder(seats.recyclerView, adapter.getItemViewType(1));
        adapter.onBindViewHolder(seat, 1);
        seat.itemView.findViewById(R.id.avatar).performClick();
        RoomTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
        choose("拉入黑名单");
        choose("确定");
        RoomTestSession.waitFor(() -> member(roomId, guest[0]).isInBlackList());
        assertFalse(member(roomId, guest[0]).isOnline());
        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isOnMic(guest[0]));

        // the black list, as the room's settings open it
        RoomBlackListActivity.launch(room);
        RoomBlackListActivity list = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RoomNormalListAdapter members = (RoomNormalListAdapter) rows.getAdapter();
        RoomTestSession.waitFor(() -> members.getItemCount() == 1);
        RoomNormalListAdapter.RoomNormalListHolder row = members.onCreateViewHolder(rows, 0);
        members.onBindViewHolder(row, 0);
        assertEquals("小羊", ((TextView) row.itemView.findViewById(R.id.nick)).getText().toString());
        row.itemView.findViewById(R.id.remove_opration).performClick();
        choose("确定");

        RoomTestSession.waitFor(() -> members.getItemCount() == 0);
        ChatRoomMember after = member(roomId, guest[0]);
        assertTrue(after == null || !after.isInBlackList());
    }
}
