/*
 * Drives adding a hall manager from the managers list against the fake server. The owner opens the
 * managers list, empty at first, and taps the title bar's action to open the add screen. On the
 * add screen the owner picks the member's row and confirms, and the server records that member.
 * The test then finishes the add screen and replays the list's return to the foreground so the
 * list reloads and shows the new manager's nick.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The hall's owner opens the managers list from the hall's menu, adds a member as a manager, and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class HallAdminsTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerAddsAManagerAndSeesItListed() {
        // named returns the new user's uid, used both to seed the hall and to check the server.
        long member = GamesTestSession.named(server, "13800002322", "小红");
        GamesTestSession.logInHallOwner(server, "13800002321", 8, "星光厅", member);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AdminListActivity.start(from);
        // The controller is kept so the list's lifecycle can be driven again after the add screen
        // closes.
        ActivityController<AdminListActivity> list = Robolectric.buildActivity(AdminListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        AdminListActivity admins = list.get();
        RecyclerView adminRows = admins.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // No managers exist yet, so the list loads empty.
        GamesTestSession.waitFor(() -> adminRows.getAdapter().getItemCount() == 0);

        // Title bar child 2 holds the actions and its first child opens the add screen; the
        // indexes depend on the title bar's structure.
        ViewGroup actions = (ViewGroup) ((ViewGroup) admins.findViewById(R.id.title_bar)).getChildAt(2);
        actions.getChildAt(0).performClick();
        AdminAddActivity add = Robolectric.buildActivity(AdminAddActivity.class,
                shadowOf(admins).getNextStartedActivity()).setup().get();
        RecyclerView rows = add.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // Two candidate rows load; index 1 is the member, as the server check below confirms.
        GamesTestSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        GamesTestSession.layout(rows);
        rows.getChildAt(1).findViewById(R.id.tv_action).performClick();
        // Confirms the choice through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TextView count = add.findViewById(R.id.tv_count);
        // The selected count changes to one only after the server accepts, so this wait orders the
        // server check after the request.
        GamesTestSession.waitFor(() -> "已选择人数:1人".contentEquals(count.getText()));
        // The server's list for hall 8 with argument 2 holds only the member.
        assertEquals(Collections.singletonList(member), server.games.hallMembers(8, 2));

        add.finish();
        // Pausing, stopping, restarting, starting and resuming the list mirrors a return from the
        // add screen, which makes the list reload.
        list.pause().stop().restart().start().resume();
        GroupMemberListAdapter listed = (GroupMemberListAdapter) adminRows.getAdapter();
        // The reload is asynchronous; the list must settle at one manager.
        GamesTestSession.waitFor(() -> listed.getData().size() == 1);
        assertEquals("小红", listed.getData().get(0).getNick());
    }
}
