package com.dratavan.erban.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.ui.im.ChatTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dynamic's detail: a comment typed and sent shows under the dynamic and is stored on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicDetailCommentTest extends CommunityServerTest {

    @Test
    public void commentIsAddedToTheDynamic() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000012", "Bob");
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "周末去爬山", 0);
        long me = CommunityTestSession.logIn(server, "13900000011");

        DynamicDetailActivity activity = CommunityTestSession.open(DynamicDetailActivity.class,
                host -> DynamicDetailActivity.start(host, dynamicId, 0, 0));
        RecyclerView comments = activity.findViewById(R.id.rv_list_comment);
        // the dynamic in the list's header (its time shows once it is bound), then its first page of comments (or the empty view)
        CommunityTestSession.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 1
                && DeleteOwnDynamicTest.layout(comments).findViewById(R.id.tv_time) != null
                && ((TextView) comments.findViewById(R.id.tv_time)).length() > 0);

        ((EditText) activity.findViewById(R.id.et_reply)).setText("一起去吧");
        ChatTestSession.tappable(activity.getWindow().getDecorView(), R.id.tv_send).performClick();
        CommunityTestSession.waitFor(() -> !server.community.comments(dynamicId).isEmpty() && shows(comments, "一起去吧"));

        assertEquals("一起去吧", server.community.comments(dynamicId).get(0).get("content"));
        assertEquals(me, ((Number) server.community.comments(dynamicId).get(0).get("uid")).longValue());
        assertTrue(shows(comments, "一起去吧"));
    }

    private static boolean shows(RecyclerView list, String text) {
        DeleteOwnDynamicTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content instanceof TextView && ((TextView) content).getText().toString().contains(text)) return true;
        }
        return false;
    }
}
