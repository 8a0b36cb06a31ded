package com.dratavan.erban.avroom.activity;

import static com.dratavan.erban.avroom.RoomTestSession.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.adapter.RoomNormalListAdapter;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room's black list: the owner puts a user on it from the user's card, and takes them off in the list. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackListActivityTest extends RoomServerTest {

    @Test
    public void blackListsAUserAndTakesThemOff() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000441", "黑名单房");
        // a guest comes in and sits on the first seat
        String[] guest = RoomTestSession.guestSits(server, "13800000442", "小羊", 0);
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());

        // the owner taps the guest and puts them on the black list
        RoomTestSession.cardOn(room, 1);
        choose("拉入黑名单");
        choose("确定");
        RoomTestSession.waitFor(() -> RoomTestSession.member(roomId, guest[0]).isInBlackList());
        assertFalse(RoomTestSession.member(roomId, guest[0]).isOnline());
        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isOnMic(guest[0]));
        // the room learns it from the IM's black-list notice, which can come after the server has it
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().containsBlackMember(guest[0]));

        // the black list, as the room's settings open it
        RoomBlackListActivity.launch(room);
        RoomBlackListActivity list = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RoomNormalListAdapter members = (RoomNormalListAdapter) rows.getAdapter();
        RoomTestSession.waitFor(() -> members.getItemCount() == 1);
        RecyclerView.ViewHolder row = RoomTestSession.row(rows, 0);
        assertEquals("小羊", ((TextView) row.itemView.findViewById(R.id.nick)).getText().toString());
        assertTrue(AccountTestSession.tappable(row.itemView.findViewById(R.id.remove_opration)));
        row.itemView.findViewById(R.id.remove_opration).performClick();
        choose("确定");

        RoomTestSession.waitFor(() -> members.getItemCount() == 0);
        ChatRoomMember after = RoomTestSession.member(roomId, guest[0]);
        assertTrue(after == null || !after.isInBlackList());
    }
}
