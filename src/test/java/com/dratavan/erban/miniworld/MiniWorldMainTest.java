/*
 * Seeds two worlds through bobsWorlds under one category and opens the world square's main page.
 * The test polls, laying the list out and gathering every row's title each time, until "#爬山"
 * shows. It expects the category heading first, followed by the two worlds prefixed with "#".
 * Tapping the third row records an intent for the world's guest page, carrying the hiking world's
 * id.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The world square's main page (as a chat link opens it): worlds under their category; a world opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldMainTest extends CommunityServerTest {

    @Test
    public void listsWorldsByCategoryAndOpensOne() {
        // bobsWorlds gives the new worlds' ids in the order they are named, so index 1 is "爬山".
        long hiking = CommunityTestSession.bobsWorlds(server, "13900000051", "读书会", "一起读书", "爬山", "周末爬山")[1];

        MiniWorldMainActivity main = CommunityTestSession.open(MiniWorldMainActivity.class, MiniWorldMainActivity::start);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        // shown is cleared on each pass, so after the wait it holds only the titles from the last
        // layout.
        CommunityTestSession.waitFor(() -> {
            DeleteOwnDynamicTest.layout(list);
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every attached row is assumed to have a tv_title; a row without one would fail
                // this cast.
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            return shown.contains("#爬山");
        });
        // Only the first three rows are fixed: the heading "兴趣", then "#读书会" and "#爬山".
        assertEquals(Arrays.asList("兴趣", "#读书会", "#爬山"), shown.subList(0, 3));

        // Child 2 is "#爬山", by the order asserted just above.
        list.getChildAt(2).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MiniWorldGuestPageActivity.class.getName(), page.getComponent().getClassName());
        // The world id travels as a string in the "world_id" extra.
        assertEquals(String.valueOf(hiking), page.getStringExtra("world_id"));
    }
}
