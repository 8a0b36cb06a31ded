/*
 * Robolectric tests that drive the room screen's seat list the way a user would. Each test puts
 * the app's user in a room, as a guest through enterAsGuest or as the owner through enterAsOwner,
 * and may add a second user through server calls and the IM chat room with guestSits. The test
 * then clicks a seat row by its adapter position, picks an option from the dialog that opens, and
 * waits for AvRoomDataManager's mic state to change before checking the row. Each row a test
 * clicks sits one above the mic position it checks: row 2 with position 1, row 5 with 4, row 6
 * with 5.
 */
package com.dratavan.erban.avroom.fragment;

import static com.dratavan.erban.avroom.RoomTestSession.choose;
import static com.dratavan.erban.avroom.RoomTestSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;

import com.dratavan.erban.avroom.activity.RoomInviteActivity;
import com.dratavan.erban.avroom.adapter.RoomInviteAdapter;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mic seats of a voice room: leaving one, locking, inviting, kicking, muting. */
@RunWith(RobolectricTestRunner.class)
public class HomePartyRoomSeatsTest extends RoomServerTest {

    /** An owner opens a room on the server; the app's user logs in and enters it as the room lists do. */
    private AVRoomActivity enterAsGuest(String ownerPhone, String userPhone, String title) {
        // signUp returns an array whose second element is the ticket, which is passed as the
        // owner's credential to room/open.
        String owner = AccountTestSession.signUp(server, ownerPhone)[1];
        // Type "3" is the room type every room in these tests uses; the reply's uid is what the
        // app later enters by.
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", title, "type", "3");
        // The app's own session is logged in only after the owner's server-side setup, so the room
        // is entered as this user and not as the owner.
        AccountTestSession.logIn(server, userPhone, "小鹿");
        return RoomTestSession.enter(opened.get("uid").getAsLong(), title);
    }

    /** The app's user logs in, opens a room on the server and enters it as its owner. */
    private AVRoomActivity enterAsOwner(String phone, String title) {
        return RoomTestSession.enterOwnRoom(server, phone, title);
    }

    /** Another user, on their own client, comes into the room (server and IM) and sits on a seat. */
    private long guestSits(String phone, String nick, int position) {
        // guest[0] is the uid, parsed to a long for the mic checks and the return value, and
        // guest[1] is the ticket used in every server call below.
        String[] guest = AccountTestSession.signUp(server, phone);
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", nick, "avatar", "g.png", "gender", "2");
        // This reads the room id from the room the app has already entered, so it must only be
        // called after enterAsGuest or enterAsOwner.
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        RoomTestSession.post(server, "userroom/in", "ticket", guest[1], "roomUid", roomId);
        // The guest also joins the IM chat room under the same nick and avatar, which the invite
        // test relies on to find them among the room's members.
        NimServer.get().enterChatRoom(roomId, guest[0], nick, "g.png", null);
        // Integer.MIN_VALUE marks a guest who enters without taking a seat, as in
        // invitesAUserUpToASeat.
        if (position != Integer.MIN_VALUE) {
            // The seat is taken twice, as a server record and as an IM queue entry keyed by
            // position whose JSON value carries the guest's uid, nick, avatar and gender.
            RoomTestSession.post(server, "room/mic/upmic", "ticket", guest[1], "roomId", roomId, "micUid", guest[0],
                    "position", String.valueOf(position));
            NimServer.get().offerQueue(roomId, guest[0], String.valueOf(position),
                    "{\"uid\":\"" + guest[0] + "\",\"nick\":\"" + nick + "\",\"avatar\":\"g.png\",\"gender\":2}");
            // Returning only once the app sees the guest on a mic means later clicks on that seat
            // find the guest's card and not an empty seat.
            RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(Long.parseLong(guest[0])));
        }
        return Long.parseLong(guest[0]);
    }

    /**
     * The MicroView's rows are read by adapter position, one above the mic position (row 1 is mic
     * 0).
     */
    private static RecyclerView.ViewHolder seat(MicroView seats, int position) {
        return RoomTestSession.row(seats.recyclerView, position);
    }

    /**
     * This reads the seat's nick label, which the tests use to tell whose seat it is.
     */
    private static String nickOn(MicroView seats, int position) {
        return ((TextView) seat(seats, position).itemView.findViewById(R.id.nick)).getText().toString();
    }

    /** Clicks the view showing the text in the dialog shown last. */
    @Test
    public void leavesTheSeat() {
        AVRoomActivity room = enterAsGuest("13800000411", "13800000412", "下麦房");
        MicroView seats = room.findViewById(R.id.micro_view);
        // Tapping the up image of a free seat takes it directly for a guest, with no menu.
        seat(seats, 1).itemView.findViewById(R.id.up_image).performClick();
        // "小鹿" is the nick enterAsGuest logs the user in with, so it appearing on row 1 shows the
        // user sat there.
        RoomTestSession.waitFor(() -> "小鹿".equals(nickOn(seats, 1)));

        // the user taps their own avatar and, on the card, goes down to listen
        seat(seats, 1).itemView.findViewById(R.id.avatar).performClick();
        choose("下麦旁听");

        long me = AuthModel.get().getCurrentUid();
        // The data manager is waited on before the label is checked, because the label follows
        // that state.
        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isOnMic(me));
        assertFalse("小鹿".equals(nickOn(seats, 1)));
    }

    @Test
    public void ownerLocksASeat() {
        AVRoomActivity room = enterAsOwner("13800000413", "锁麦房");
        MicroView seats = room.findViewById(R.id.micro_view);

        // For the owner, tapping a free seat opens a menu rather than sitting down.
        seat(seats, 2).itemView.findViewById(R.id.up_image).performClick();
        choose(room.getString(R.string.lock_mic));

        // Row 2 locked shows up as mic position 1 locked.
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(1).mRoomMicInfo.isMicLock());
        assertEquals(View.VISIBLE, seat(seats, 2).itemView.findViewById(R.id.lock_image).getVisibility());
    }

    @Test
    public void aUserCantTakeALockedSeat() {
        AVRoomActivity room = enterAsGuest("13800000421", "13800000422", "锁麦规则");
        MicroView seats = room.findViewById(R.id.micro_view);
        // the owner, on their own client, locks the second seat
        RoomTestSession.post(server, "room/mic/lockpos", "ticket", AccountTestSession.ticket(server, "13800000421"),
                "roomUid", String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getUid()), "position", "1", "state", "1");
        // The app must see the lock before the tap, otherwise the tap would race the lock.
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(1).mRoomMicInfo.isMicLock());

        seat(seats, 2).itemView.findViewById(R.id.up_image).performClick();

        RoomTestSession.waitFor(() -> true);
        assertFalse(AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
        // The server's mic queue for the room, keyed by the owner's uid, stays empty, so the tap
        // sent no up-mic request either.
        assertTrue(server.room.micQueue(AvRoomDataManager.get().mCurrentRoomInfo.getUid()).isEmpty());
    }

    @Test
    public void invitesAUserUpToASeat() {
        AVRoomActivity room = enterAsOwner("13800000415", "抱麦房");
        // The guest is in the room but on no seat, so they can be invited.
        long guest = guestSits("13800000416", "小羊", Integer.MIN_VALUE);
        MicroView seats = room.findViewById(R.id.micro_view);

        seat(seats, 3).itemView.findViewById(R.id.up_image).performClick();
        choose(room.getString(R.string.embrace_up_mic));
        // The invite screen is started for a result, and the intent is taken from Robolectric's
        // record of started activities to build it by hand.
        Intent asked = shadowOf(room).getNextStartedActivityForResult().intent;
        RoomInviteActivity invite = Robolectric.buildActivity(RoomInviteActivity.class, asked).setup().get();
        RecyclerView members = invite.findViewById(R.id.recycler_view);
        RoomInviteAdapter adapter = (RoomInviteAdapter) members.getAdapter();
        // The member list loads asynchronously, so the test polls until the guest's nick is in it.
        RoomTestSession.waitFor(() -> adapter.getMembers() != null && adapter.getMembers().stream().anyMatch(m -> "小羊".equals(m.getNick())));
        int row = adapter.getMembers().indexOf(adapter.getMembers().stream().filter(m -> "小羊".equals(m.getNick())).findFirst().get());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter;
        // A holder is created and bound directly for the guest's row so it can be clicked without
        // laying out the list; the double cast through a wildcard lets the adapter be called with
        // a plain ViewHolder.
        RecyclerView.ViewHolder holder = rows.onCreateViewHolder(members, rows.getItemViewType(row));
        rows.onBindViewHolder(holder, row);
        holder.itemView.performClick();
        // Clicking a member must finish the invite screen.
        assertTrue(invite.isFinishing());
        // The invite screen's result code and intent are handed back to the room activity, as the
        // framework would on return.
        shadowOf(room).receiveResult(asked, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());

        // the invitation goes to the room for the guest's client: uid and seat
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        RoomQueueMsgAttachment sent = RoomTestSession.lastCustom(roomId, RoomQueueMsgAttachment.class);
        assertEquals(String.valueOf(guest), sent.uid);
        // Row 3 maps to mic position 2.
        assertEquals(2, sent.micPosition);
    }

    @Test
    public void takesAUserOffTheSeat() {
        AVRoomActivity room = enterAsOwner("13800000417", "抱下房");
        long guest = guestSits("13800000418", "小羊", 4);
        MicroView seats = room.findViewById(R.id.micro_view);

        seat(seats, 5).itemView.findViewById(R.id.avatar).performClick();
        // The card opens asynchronously, so the test waits for the option to exist before checking
        // that it can be tapped.
        RoomTestSession.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抱Ta下麦") != null);
        assertTrue(AccountTestSession.tappable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抱Ta下麦")));
        choose("抱Ta下麦");

        // Row 5 is mic position 4, where guestSits put the guest.
        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isOnMic(guest));
        assertFalse("小羊".equals(nickOn(seats, 5)));
    }

    @Test
    public void mutesASeat() {
        AVRoomActivity room = enterAsOwner("13800000419", "闭麦房");
        long guest = guestSits("13800000420", "小羊", 5);
        MicroView seats = room.findViewById(R.id.micro_view);

        seat(seats, 6).itemView.findViewById(R.id.avatar).performClick();
        RoomTestSession.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "闭麦") != null);
        choose("闭麦");

        RoomTestSession.waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(5).mRoomMicInfo.isMicMute());
        // Muting must leave the guest on the seat, unlike taking them off it.
        assertTrue(AvRoomDataManager.get().isOnMic(guest));
    }
}
