/*
 * Logs Ann in and opens her room on the server with her current ticket. It then opens the main
 * screen and taps the my-room icon once the icon has a click listener. The started intent is
 * looked for on both the activity and the application. It must be the room screen carrying Ann's
 * uid, with no dialog left showing.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

/** The home page's "my room" icon: a user whose room is open goes straight into it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineRoomTest extends ServerTest {

    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        // Tears the main screen down after the test; skipped if the screen was never opened.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void myRoomIconEntersTheUsersOpenRoom() {
        long uid = AccountTestSession.logIn(server, "13900000551", "Ann");
        AccountTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "Ann的小屋", "type", "3");
        controller = AccountTestSession.openMain();
        MainActivity main = controller.get();
        AccountTestSession.waitFor(() -> main.findViewById(R.id.iv_home_mine_room) != null
                && main.findViewById(R.id.iv_home_mine_room).hasOnClickListeners());

        main.findViewById(R.id.iv_home_mine_room).performClick();
        AtomicReference<Intent> room = new AtomicReference<>();
        // Polls both queues because the room screen may be started from the activity or from the
        // application context. Each getNextStartedActivity call takes that intent off the queue,
        // so a match is kept in the reference instead of being read again.
        AccountTestSession.waitFor(() -> {
            for (Intent i : new Intent[]{shadowOf(main).getNextStartedActivity(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()}) {
                if (i != null && AVRoomActivity.class.getName().equals(i.getComponent().getClassName())) room.set(i);
            }
            return room.get() != null;
        });
        assertEquals(uid, room.get().getLongExtra("ROOM_UID", 0));
        // No dialog is showing, so the tap went straight into the room without asking anything
        // first.
        assertFalse(main.getDialogManager().isDialogShowing());
    }
}
