/*
 * Seeds a dynamic by Bob and a comment by the logged-in user directly on the server. The test then
 * opens the dynamic's detail, long-presses that comment and taps delete in its popup. It passes
 * once the comment is gone both from the server's store and from the laid-out list.
 */
package com.dratavan.erban.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dynamic's detail: the user long-presses their own comment and deletes it from its popup; it leaves the list and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteOwnCommentTest extends CommunityServerTest {

    @Test
    public void deletesOwnComment() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000132", "Bob");
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "新买的相机", 0);
        long me = AccountTestSession.logIn(server, "13900000131", "Dan");
        // The comment is posted with the app's own ticket, so on the server it is the logged-in
        // user's comment.
        AccountTestSession.post(server, "dynamic/comment/publish", "uid", String.valueOf(me), "dynamicId", String.valueOf(dynamicId),
                "content", "说错了", "ticket", AuthModel.get().getTicket());

        DynamicDetailActivity activity = CommunityTestSession.open(DynamicDetailActivity.class,
                host -> DynamicDetailActivity.start(host, dynamicId, 0, 0));
        RecyclerView comments = activity.findViewById(R.id.rv_list_comment);
        // Also waits for the time text, so the dynamic header is bound before the long press.
        CommunityTestSession.waitFor(() -> comment(comments) != null && ((TextView) comments.findViewById(R.id.tv_time)).length() > 0);

        comment(comments).performLongClick();
        // The popup opened by the long press is taken as the application's latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ChatTestSession.tappable(popup, R.id.tv_delete).performClick();

        // The server delete and the list update finish separately, so both are waited on together.
        CommunityTestSession.waitFor(() -> server.community.comments(dynamicId).isEmpty() && comment(comments) == null);
        assertTrue(server.community.comments(dynamicId).isEmpty());
    }

    /** The shown comment that says "说错了", after a layout pass. */
    private static View comment(RecyclerView list) {
        // Lays the list out first so its child rows exist; contentEquals then compares the
        // CharSequence without building a String.
        DeleteOwnDynamicTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content instanceof TextView && "说错了".contentEquals(((TextView) content).getText())) return content;
        }
        return null;
    }
}
