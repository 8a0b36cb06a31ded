/*
 * A logged-in stranger opens a world owned by Bob and first sees one member and the bottom bar for
 * non-members. The test taps the add button, waits for the count to reach two, and checks on the
 * server that the member order is Bob, then the stranger. It also checks that the joined bottom
 * bar now shows. Tapping the member count records an intent for the member list, which the test
 * builds itself; after a forced layout, the first row must be Bob with his owner mark visible.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.miniworld.activity.MiniWorldMemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A world's page: a stranger joins the world, and then its member list shows them beside its originator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldJoinTest extends CommunityServerTest {

    @Test
    public void joinsTheWorldAndSeesItsMembers() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000032", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "读书会", "一起读书", "每周一本");
        // me is the joiner's id, used below to check the server's member order.
        long me = CommunityTestSession.logIn(server, "13900000031");

        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        TextView memberCount = page.findViewById(R.id.tv_world_member_count);
        // "1成员" is only the owner; waiting for it means the world's details have loaded.
        CommunityTestSession.waitFor(() -> "1成员".equals(memberCount.getText().toString()));
        assertEquals("读书会", ((TextView) page.findViewById(R.id.tv_world_nick)).getText().toString());
        // This bar is the one offered before joining; after the join, the joined bar replaces it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_world_bottom).getVisibility());

        // The add button is looked up under the window's decor view and clicked.
        ChatTestSession.tappable(page.getWindow().getDecorView(), R.id.tv_world_bottom_add).performClick();
        CommunityTestSession.waitFor(() -> "2成员".equals(memberCount.getText().toString()));
        // The server keeps members in join order: the originator first, then the new member.
        assertEquals(Arrays.asList(Long.parseLong(bob[0]), me), server.community.worldMembers(worldId));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_world_bottom_joined).getVisibility());

        // The member count is itself the entry to the member list.
        memberCount.performClick();
        Intent members = shadowOf(page).getNextStartedActivity();
        assertEquals(MiniWorldMemberListActivity.class.getName(), members.getComponent().getClassName());
        MiniWorldMemberListActivity list = Robolectric.buildActivity(MiniWorldMemberListActivity.class, members).setup().get();
        RecyclerView rows = list.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // The list's adapter is set asynchronously; two items means both members are loaded.
        CommunityTestSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // An explicit measure and layout at 1080 by 2000 makes the list bind its rows now, so
        // getChildAt(0) is a real row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // Row 0 is Bob, matching the server's order, and only he carries the owner mark.
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_owner).getVisibility());
    }
}
