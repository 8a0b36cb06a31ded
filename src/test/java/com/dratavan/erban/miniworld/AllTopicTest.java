/*
 * Seeds three worlds for another user: two under category 2 "运动" and one created without a
 * category. After logging in, the test opens the worlds' main page, waits for the "运动" row, and
 * taps it. Robolectric records the started intent instead of launching it, so the test builds
 * AllTopicActivity from that intent. It then checks that the pager has two tabs, that index 1 is
 * selected, and that the fragment for that tab lists only the two sport worlds. The private row
 * helper scans a list's attached children for a title containing some text and serves both lists.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.miniworld.activity.AllTopicActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** All topics, opened from a category on the worlds' main page: one tab a category, that category's tab chosen and listing its worlds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllTopicTest extends CommunityServerTest {

    @Test
    public void opensTheCategorysTab() {
        // bob[0] holds the new user's id as a string and is parsed for each addWorld call.
        String[] bob = CommunityTestSession.otherUser(server, "13900000162", "Bob");
        server.community.addWorld(Long.parseLong(bob[0]), "读书会", "一起读书", "");
        // The extra arguments put this world and the next under category 2, named "运动"; the first
        // world gets no category from this call.
        server.community.addWorld(Long.parseLong(bob[0]), "篮球", "周末打球", "", 2L, "运动");
        server.community.addWorld(Long.parseLong(bob[0]), "跑步", "晨跑", "", 2L, "运动");
        CommunityTestSession.logIn(server, "13900000161");

        MiniWorldMainActivity main = CommunityTestSession.open(MiniWorldMainActivity.class, MiniWorldMainActivity::start);
        RecyclerView mainList = main.findViewById(R.id.recycler_view);
        // row only sees children that already exist, so each poll lays the list out again through
        // DeleteOwnDynamicTest.layout before scanning it.
        CommunityTestSession.waitFor(() -> row(DeleteOwnDynamicTest.layout(mainList), "运动") != null);
        row(mainList, "运动").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllTopicActivity.class.getName(), intent.getComponent().getClassName());

        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class, intent).setup().get();
        ViewPager pager = topics.findViewById(R.id.view_pager);
        // The adapter is filled asynchronously; two pages means one tab per category the seeded
        // worlds fall into.
        CommunityTestSession.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Index 1 is the tab of the tapped category, not the first tab.
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives the fragment that the pager holds for page 1, whose view holds
        // that tab's list.
        Fragment sport = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView worlds = sport.getView().findViewById(R.id.recycler_view);
        CommunityTestSession.waitFor(() -> row(DeleteOwnDynamicTest.layout(worlds), "跑步") != null);
        assertEquals(2, worlds.getAdapter().getItemCount());
        // The uncategorised world must not appear in the sport tab.
        assertEquals(null, row(worlds, "读书会"));
    }

    /** The list's row whose title holds the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are checked, so rows that are not laid out are missed; the result
        // is null when nothing matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Children without a tv_title are skipped rather than failing the scan.
            if (title != null && title.getText().toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
