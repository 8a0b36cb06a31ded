/*
 * Checks that a topic's page lists only the dynamics published into its own world. Another user
 * creates a world and publishes two dynamics, one into the world and one outside any world. A
 * third user logs in and opens the topic page by the world's id. After the header shows the
 * world's name, the test counts the dynamic rows and checks there is exactly one, with the
 * in-world text and the author's nick.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A topic's page, as the square's topics open it: its dynamics tab lists the dynamics of that world only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicMainDynamicsTest extends CommunityServerTest {

    @Test
    public void topicPageListsItsDynamics() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000042", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "读书会", "一起读书", "每周一本");
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "这周读三体", worldId);
        // Published with world id 0, outside every world; this is the dynamic that must not appear
        // in the list.
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "不在话题里", 0);
        // The viewer is a different user from the author, so the list does not depend on viewing
        // one's own dynamics.
        CommunityTestSession.logIn(server, "13900000041");

        TopicMainActivity page = CommunityTestSession.open(TopicMainActivity.class,
                host -> TopicMainActivity.start(host, String.valueOf(worldId)));
        // The world's name in the header shows that the page has loaded before the list is
        // inspected.
        CommunityTestSession.waitFor(() -> "读书会".equals(((TextView) page.findViewById(R.id.tv_world_nick)).getText().toString()));

        RecyclerView list = page.findViewById(R.id.rv_dynamic);
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(list).findViewById(R.id.etv_content) != null);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ExpandableTextView content = list.getChildAt(i).findViewById(R.id.etv_content);
            // Children without the content view are skipped and not counted as dynamic rows.
            if (content == null) continue;
            rows++;
            assertTrue(content.textView.getText().toString().contains("这周读三体"));
            assertEquals("Bob", ((TextView) list.getChildAt(i).findViewById(R.id.tv_nick)).getText().toString());
        }
        // Exactly one row among the laid-out children, so the dynamic outside the world was
        // filtered out.
        assertEquals(1, rows);
    }
}
