/*
 * Enters the user's own room, brings a second account into the chat room directly through
 * NimServer, then opens the online list from the room's head count and checks the order of the
 * accounts. The guest has no client of its own; it exists only as a chat room member.
 */
package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.adapter.OnlineUserAdapter;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The room's online list, opened from the room's head count. */
@RunWith(RobolectricTestRunner.class)
public class RoomOnlineUserActivityTest extends RoomServerTest {

    @Test
    public void listsWhoIsInTheRoom() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000451", "在线房");
        // a guest comes in
        String[] guest = AccountTestSession.signUp(server, "13800000452");
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // The guest joins at the chat room level, with nick 小羊 and an avatar.
        NimServer.get().enterChatRoom(roomId, guest[0], "小羊", "g.png", null);

        // Checks the head count can take a tap, since performClick runs its listener whether or
        // not a user could tap it.
        assertTrue(AccountTestSession.tappable(room.findViewById(R.id.room_nums)));
        room.findViewById(R.id.room_nums).performClick();
        RoomOnlineUserActivity online = Robolectric.buildActivity(RoomOnlineUserActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView list = online.findViewById(R.id.recycler_view);
        OnlineUserAdapter adapter = (OnlineUserAdapter) list.getAdapter();
        // The list loads asynchronously; two rows means the owner and the guest.
        RoomTestSession.waitFor(() -> adapter.getData().size() == 2);

        // the owner first, then the guest
        List<String> accounts = adapter.getData().stream().map(OnlineChatMember::getAccount).collect(Collectors.toList());
        // The owner's account is the current uid as a string, and the owner comes first.
        assertEquals(String.valueOf(AuthModel.get().getCurrentUid()), accounts.get(0));
        assertEquals(guest[0], accounts.get(1));
    }
}
