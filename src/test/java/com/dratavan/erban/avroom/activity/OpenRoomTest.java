/*
 * Drives the Me tab of the main screen to open the logged-in user's room, then waits for an
 * AVRoomActivity start and checks the room on the test server. Logging in comes first, so the main
 * screen and its Me tab load as that user. The tap on the row at position 0 of the tab's list is
 * what starts the opening.
 */
package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.erban.ui.im.ChatTestSession.layOut;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.home.fragment.MeFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Opening one's room, as the program does it: "my room" on the Me tab opens the user's closed room and enters it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenRoomTest extends ServerTest {

    @After
    public void tearDown() {
        // Clears the room state held by the shared manager so a room entered here does not leak
        // into the next test.
        AvRoomDataManager.get().release();
    }

    @Test
    public void opensTheUsersRoomFromMyRoom() {
        // a user who has never opened a room
        long uid = AccountTestSession.logIn(server, "13800000461", "主播");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = AccountTestSession.meTab(main);
        // The Me tab's view is data-bound, so its binding is read back to reach the list.
        RecyclerView items = ((FragmentMeBinding) DataBindingUtil.getBinding(me.getView())).rvClassify;
        // Lays the list out first; without a layout pass no view holder exists and
        // findViewHolderForAdapterPosition returns null.
        layOut(items);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();

        // A holder is needed because the lambda can only capture effectively final locals but must
        // record the intent it finds.
        AtomicReference<Intent> started = new AtomicReference<>();
        RoomTestSession.waitFor(() -> {
            // The start may be recorded on the application or on the main activity, so both are
            // polled; each poll takes the intent off the queue, and intents for other screens are
            // dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(main).getNextStartedActivity();
            if (next != null && AVRoomActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
            return started.get() != null;
        });
        // The ROOM_UID extra must be the user's own uid; a missing extra gives 0 and fails.
        assertEquals(uid, started.get().getLongExtra("ROOM_UID", 0));
        // the room is open again, under the title the app gives a room it opens
        assertEquals(true, server.room.roomInfo(uid).get("valid"));
        // The expected title is the login nick plus 的房间: nick 主播 gives 主播的房间.
        assertEquals("主播的房间", server.room.roomInfo(uid).get("title"));
    }
}
