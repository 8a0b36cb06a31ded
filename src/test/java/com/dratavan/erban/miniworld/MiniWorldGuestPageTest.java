/*
 * Bob creates a world with the notice "周六外拍集合" and publishes two posts, one into that world and
 * one with world id 0. The test user then logs in as a member and opens the world's guest page.
 * The test waits for the member count and checks the description and the bottom bar shown to
 * members. It counts the rows of the dynamics list that have post content, expecting exactly the
 * in-world post. Last, it taps the "世界公告" tab and checks that the pager's second page shows the
 * notice and Bob as its originator.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A world's guest page as a member sees it: the world's dynamics in the first tab, its notice in the second. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldGuestPageTest extends CommunityServerTest {

    @Test
    public void showsTheWorldsDynamicsAndNotice() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000142", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "周六外拍集合");
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "外拍地点定了", worldId);
        // World id 0 places this post outside the world, so the page must leave it out.
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "别的话题", 0);
        String[] me = CommunityTestSession.logInAsMember(server, "13900000141", worldId);

        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        // "2成员" counts Bob and the member; waiting for it is the sign that the page's data has
        // loaded.
        CommunityTestSession.waitFor(() -> "2成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));
        assertEquals("拍照交流", ((TextView) page.findViewById(R.id.tv_world_description)).getText().toString());
        // The joined bar shows because logInAsMember made the user a member of this world.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_world_bottom_joined).getVisibility());

        RecyclerView dynamics = page.findViewById(R.id.rv_dynamic);
        // Waits until at least one laid-out row carries post content.
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(dynamics).findViewById(R.id.etv_content) != null);
        int rows = 0;
        // Rows without etv_content are other kinds of rows and are skipped; a count of 1 shows
        // that the out-of-world post is not listed.
        for (int i = 0; i < dynamics.getChildCount(); i++) {
            ExpandableTextView content = dynamics.getChildAt(i).findViewById(R.id.etv_content);
            if (content == null) continue;
            rows++;
            assertTrue(content.textView.getText().toString().contains("外拍地点定了"));
        }
        assertEquals(1, rows);

        // find locates the tab labelled "世界公告" inside the tab bar, and the click switches the
        // pager.
        CommunityTestSession.find(page.findViewById(R.id.mi_mini_world), "世界公告").performClick();
        // Page index 1 is the notice tab.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_mini_world)).getCurrentItem());
        assertEquals("周六外拍集合", ((TextView) page.findViewById(R.id.tv_world_notice_content)).getText().toString());
        // The originator shown is the world's owner, Bob.
        assertEquals("Bob", ((TextView) page.findViewById(R.id.tv_world_notice_originator_nick)).getText().toString());
    }
}
