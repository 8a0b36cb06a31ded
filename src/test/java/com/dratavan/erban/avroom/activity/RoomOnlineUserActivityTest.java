package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.adapter.OnlineUserAdapter;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.netease.nimlib.local.NimServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The room's online list, opened from the room's head count. */
@RunWith(RobolectricTestRunner.class)
public class RoomOnlineUserActivityTest extends ServerTest {

    @Before
    public void setUp() {
        NimServer.get().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    @Test
    public void listsWhoIsInTheRoom() {
        long uid = AccountTestSession.logIn(server, "13800000451", "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "在线房", "type", "3");
        AVRoomActivity room = RoomTestSession.enter(uid);
        // a guest comes in
        String[] guest = AccountTestSession.signUp(server, "13800000452");
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        NimServer.get().enterChatRoom(roomId, guest[0], "小羊", "g.png", null);

        room.findViewById(R.id.room_nums).performClick();
        RoomOnlineUserActivity online = Robolectric.buildActivity(RoomOnlineUserActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView list = online.findViewById(R.id.recycler_view);
        OnlineUserAdapter adapter = (OnlineUserAdapter) list.getAdapter();
        RoomTestSession.waitFor(() -> adapter.getData().size() == 2);

        // the owner first, then the guest
        List<String> accounts = adapter.getData().stream().map(OnlineChatMember::getAccount).collect(Collectors.toList());
        assertEquals(String.valueOf(uid), accounts.get(0));
        assertEquals(guest[0], accounts.get(1));
    }
}
