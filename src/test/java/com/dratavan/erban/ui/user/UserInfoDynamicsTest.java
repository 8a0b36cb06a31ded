/*
 * Starts its own server in setUp and stops it in tearDown. It seeds three dynamics: two by Bob,
 * one outside any world and one in a world he joined, and one by that world's owner. A third user
 * then logs in and opens Bob's page. The test waits for the list to hold exactly two rows and
 * checks their order, newest first, which also shows that the owner's post in the same world stays
 * off Bob's page.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The user page lists the user's own dynamics, newest first, the one posted in a world they joined among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoDynamicsTest {

    /**
     * A fresh server for each test, so dynamics seeded here never meet another test's.
     */
    private TestServer server;

    @Before
    public void setUp() {
        server = AccountTestSession.startServer();
    }

    @After
    public void tearDown() {
        AccountTestSession.stopServer(server);
    }

    @Test
    public void theirDynamicsShowOnThePage() {
        String[] owner = CommunityTestSession.otherUser(server, "13800000211", "Ann");
        String[] bob = CommunityTestSession.otherUser(server, "13800000212", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(owner[0]), "读书会", "一起读书", "每周一本");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", bob[1]);
        // World id 0 posts outside any world, and it is published before the world post, so it
        // must show second.
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "广场上的话", 0);
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "这周读三体", worldId);
        CommunityTestSession.publishAs(server, owner[1], Long.parseLong(owner[0]), "别人的动态", worldId);
        AccountTestSession.logIn(server, "13800000213", "访客");

        // A bare Activity serves only as the context Starter.start launches from; its next started
        // intent becomes the page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.Starter.start(host, Long.parseLong(bob[0]));
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.rv_dynamic);
        // Two rows means Bob's two posts and not the owner's.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("这周读三体", ((ExpandableTextView) list.getChildAt(0).findViewById(R.id.etv_content))
                .textView.getText().toString());
        assertEquals("广场上的话", ((ExpandableTextView) list.getChildAt(1).findViewById(R.id.etv_content))
                .textView.getText().toString());
        page.get().findViewById(R.id.iv_user_back).performClick();
        // Finishes the page's lifecycle before tearDown stops the server.
        page.pause().stop().destroy();
    }
}
