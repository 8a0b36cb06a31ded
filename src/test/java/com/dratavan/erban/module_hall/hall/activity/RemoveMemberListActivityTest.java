/*
 * Has the owner of a hall remove a member from RemoveMemberListActivity, started from a bare host
 * activity. The test waits for the list to hold the owner and both members, then lays out the
 * rows. It checks that the owner's row has no remove icon, clicks the second row's icon, and
 * confirms the dialog. Afterwards both the adapter and the server's member list must have lost
 * that member.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hall's owner opens the remove-members screen from the hall's menu and removes a member. */
@RunWith(RobolectricTestRunner.class)
public class RemoveMemberListActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerRemovesAMember() {
        long red = GamesTestSession.named(server, "13800002342", "小红");
        long green = GamesTestSession.named(server, "13800002343", "小绿");
        long owner = GamesTestSession.logInHallOwner(server, "13800002341", 10, "晨光厅", red, green);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RemoveMemberListActivity.start(from);
        RemoveMemberListActivity remove = Robolectric.buildActivity(RemoveMemberListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = remove.findViewById(R.id.recycler_view);
        GroupMemberListAdapter adapter = (GroupMemberListAdapter) rows.getAdapter();
        // Three rows: the owner and the two members added to hall 10.
        GamesTestSession.waitFor(() -> adapter.getData().size() == 3);
        // Lays the rows out so that getChildAt returns views.
        GamesTestSession.layout(rows);
        // Row 0 is the owner, whose remove icon is hidden.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_remove).getVisibility());
        // Row 1 is 小红, the member removed below.
        rows.getChildAt(1).findViewById(R.id.iv_remove).performClick();
        // button1 is the positive button of the confirmation dialog; the removal happens only
        // after it is clicked.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        GamesTestSession.waitFor(() -> adapter.getData().size() == 2);

        List<String> nicks = new ArrayList<>();
        for (MemberInfo m : adapter.getData()) nicks.add(m.getNick());
        // The owner's row stays and the list ends with 小绿, so 小红 is gone.
        assertEquals(Arrays.asList("厅主", "小绿"), nicks);
        // The server side of hall 10 now holds only 小绿.
        assertEquals(Arrays.asList(green), server.games.hallMembers(10, 3));
    }
}
