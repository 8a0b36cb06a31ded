/*
 * Drives a dynamic's detail page end to end against the test server: one account publishes a
 * dynamic, a second comments on it, and a third logs in, opens the page, taps the comment and
 * sends two replies. The first reply is checked on screen and again through the server's reply
 * list. The second reply follows a simulated keyboard show and hide. The row helper lays a list
 * out and searches comment rows and their nested reply lists for a text.
 */
package com.dratavan.erban.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;

/**
 * A dynamic's detail: tapping another user's comment and sending text replies to that comment; the reply shows under it,
 * also when the user hides the keyboard before sending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyToCommentTest extends CommunityServerTest {

    @Test
    public void repliesToAComment() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000112", "Bob");
        // publishAs takes the author's ticket (index 1) and numeric uid (index 0) from the array
        // otherUser returns. The returned id keys the comment, the opened page and the reply
        // lookup.
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "新买的相机", 0);
        String[] carol = CommunityTestSession.otherUser(server, "13900000113", "Carol");
        // The comment is posted over the API as a third account, so the user who logs in later
        // replies to someone else's comment.
        AccountTestSession.post(server, "dynamic/comment/publish", "uid", carol[0], "dynamicId", String.valueOf(dynamicId),
                "content", "拍得真清楚", "ticket", carol[1]);
        // The server's model is read directly for the comment's id. get(0) relies on this being
        // the dynamic's only comment.
        long commentId = (Long) server.community.comments(dynamicId).get(0).get("commentId");
        long me = AccountTestSession.logIn(server, "13900000111", "Dan");

        DynamicDetailActivity activity = CommunityTestSession.open(DynamicDetailActivity.class,
                host -> DynamicDetailActivity.start(host, dynamicId, 0, 0));
        RecyclerView comments = activity.findViewById(R.id.rv_list_comment);
        // the comment, and the dynamic bound in the list's header (its time shows): the page sends nothing before
        CommunityTestSession.waitFor(() -> row(comments, "拍得真清楚") != null
                && ((TextView) comments.findViewById(R.id.tv_time)).length() > 0);

        // Tapping the comment's content view puts the reply box into reply mode, and the hint
        // checked next names the commenter.
        row(comments, "拍得真清楚").performClick();
        EditText input = activity.findViewById(R.id.et_reply);
        assertEquals("回复 Carol:", String.valueOf(input.getHint()));
        input.setText("谢谢夸奖");
        activity.findViewById(R.id.tv_send).performClick();
        // Sending is asynchronous, so waitFor polls until the text shows in some row, nested reply
        // lists included.
        CommunityTestSession.waitFor(() -> row(comments, "谢谢夸奖") != null);

        // The reply is read back from the server under the dynamic author's ticket. It must be
        // exactly one reply, with the sent text, the logged-in uid, and the comment as its parent.
        JsonObject replies = AccountTestSession.post(server, "dynamic/comment/reply/list", "dynamicId", String.valueOf(dynamicId),
                "commentId", String.valueOf(commentId), "ticket", bob[1]);
        JsonArray list = replies.getAsJsonArray("replyList");
        assertEquals(1, list.size());
        assertEquals("谢谢夸奖", list.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(me, list.get(0).getAsJsonObject().get("uid").getAsLong());
        assertEquals(commentId, list.get(0).getAsJsonObject().get("parentId").getAsLong());

        // a second reply: the keyboard takes the lower half of the screen, and the user puts it away before sending
        row(comments, "拍得真清楚").performClick();
        View root = activity.getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        // Halving the display height and dispatching a global layout mimics the keyboard opening.
        // Restoring the height and dispatching again mimics it closing, so whatever reacts to
        // global layout sees both changes before the send.
        shadowOf(display).setHeight(height / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(display).setHeight(height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // Idling the main looper for a second lets delayed work posted by those layout callbacks
        // run before the text is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        input.setText("像一幅画");
        activity.findViewById(R.id.tv_send).performClick();
        CommunityTestSession.waitFor(() -> row(comments, "像一幅画") != null);
    }

    /** The content view (of a comment or of a reply under one) that shows the text, after a layout pass. */
    private static View row(RecyclerView list, String text) {
        // The list is laid out at a fixed size first so its rows exist as children; without this,
        // getChildAt finds nothing.
        DeleteOwnDynamicTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content instanceof TextView && ((TextView) content).getText().toString().contains(text)) return content;
            // When a row's own content does not match, its nested reply list is searched
            // recursively, but only while visible. The method returns null when no row at any
            // depth contains the text.
            RecyclerView replies = list.getChildAt(i).findViewById(R.id.rv_reply);
            if (replies != null && replies.getVisibility() == View.VISIBLE) {
                View reply = row(replies, text);
                if (reply != null) return reply;
            }
        }
        return null;
    }
}
