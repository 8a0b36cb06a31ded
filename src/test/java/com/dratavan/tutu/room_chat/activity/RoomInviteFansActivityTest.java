/*
 * Runs the fan-invite screen for a room owner against a test server. A second account follows the
 * owner, which gives the owner one fan, and the owner's room is placed in AvRoomDataManager for
 * the activity to read. The first invite uses one of the remaining invitations and disables the
 * button. When the screen is reopened, it shows a countdown. Once main-looper time is advanced and
 * the server's wait is cleared, the button returns to its confirm text and a second invite
 * produces a toast. The shared room info is cleared at the end.
 */
package com.dratavan.tutu.room_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A room's owner invites the room's fans: the screen shows how many fans and invitations are left, and one is used. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomInviteFansActivityTest {

    @Test
    public void ownerInvitesFans() {
        TestServer server = ChatTestSession.startServer();
        long owner = ChatTestSession.logIn(server, "13800000041");
        server.auth.signUp("13800000042", "pw-13800000042");
        // The second account likes the owner with type 1, which is what makes it one of the
        // owner's fans.
        ChatTestSession.post(server, "fans/like", "likedUid", String.valueOf(owner), "type", "1",
                "ticket", ChatTestSession.ticket(server, "13800000042"));
        RoomInfo room = new RoomInfo();
        room.setUid(owner);
        // Sets the singleton's current room directly, so the activity invites for this owner's
        // room without entering it.
        AvRoomDataManager.get().mCurrentRoomInfo = room;

        RoomInviteFansActivity activity = Robolectric.buildActivity(RoomInviteFansActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_invite_fans_count);
        TextView times = activity.findViewById(R.id.tv_invite_fans_times);
        TextView confirm = activity.findViewById(R.id.tv_invite_fans_confirm);
        // Waits for the remaining-invitations label to load, so the fan count has loaded too.
        ChatTestSession.waitFor(() -> times.getText().toString().contains("3"));
        assertTrue(count.getText().toString().contains("1位"));
        assertTrue(confirm.isClickable() && ChatTestSession.layOut(activity.getWindow().getDecorView()) != null
                && confirm.getWidth() > 0 && confirm.getHeight() > 0);

        confirm.performClick();
        ChatTestSession.waitFor(() -> times.getText().toString().contains("2"));
        // After one invite, the button stops accepting clicks and the remaining count drops from 3
        // to 2.
        assertFalse(confirm.isClickable());
        activity.finish();

        // opened again during the wait, the screen invites once its countdown ends
        RoomInviteFansActivity again = Robolectric.buildActivity(RoomInviteFansActivity.class).setup().get();
        TextView waiting = again.findViewById(R.id.tv_invite_fans_confirm);
        ChatTestSession.waitFor(() -> waiting.getText().toString().contains("秒后可再次邀请"));
        // Runs every main-looper task due within the next 601 seconds, which lets the reopened
        // screen's countdown tick to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        // The server keeps its own wait, so it must be cleared as well before a second invite can
        // succeed.
        server.messages.passInviteWait(owner);
        assertEquals("确认邀请", waiting.getText().toString());
        // Clears earlier toasts, so the latest toast can only come from this click.
        ShadowToast.reset();
        waiting.performClick();
        ChatTestSession.waitFor(() -> "邀请已发出".equals(ShadowToast.getTextOfLatestToast()));
        // Resets the shared singleton, so later tests do not find this room as the current one.
        AvRoomDataManager.get().mCurrentRoomInfo = null;
    }
}
