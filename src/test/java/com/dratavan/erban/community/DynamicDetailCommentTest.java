/*
 * Runs a dynamic's detail screen against the local server. One test types and sends a comment,
 * then checks both the list and the stored comment. The other seeds 12 comments, cuts the
 * connection before the second page loads and retries that page from the list's footer. The
 * helpers lay the list or the screen out before searching it, because rows exist only after a
 * layout pass.
 */
package com.dratavan.erban.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        // The server store and the list row update separately, so the test waits on both.
        CommunityTestSession.waitFor(() -> !server.community.comments(dynamicId).isEmpty() && shows(comments, "一起去吧"));

        assertEquals("一起去吧", server.community.comments(dynamicId).get(0).get("content"));
        // The stored uid may come back as any Number type, so it is compared as a long.
        assertEquals(me, ((Number) server.community.comments(dynamicId).get(0).get("uid")).longValue());
        assertTrue(shows(comments, "一起去吧"));
    }

    /** The next page of comments fails to load (no connection): its footer offers a retry, which loads it once the connection is back. */
    @Test
    public void aFailedNextPageOfCommentsIsRetriedOnTap() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000013", "Bob");
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "周末去爬山", 0);
        // Bob posts twelve comments, so a first page of 10 (the wait below) leaves 2 for the
        // second page, and 10 + 2 = 12 once the retry loads it.
        for (int i = 1; i <= 12; i++) {
            AccountTestSession.post(server, "dynamic/comment/publish", "dynamicId", String.valueOf(dynamicId), "content", "评论" + i, "ticket", bob[1]);
        }
        CommunityTestSession.logIn(server, "13900000014");
        DynamicDetailActivity activity = CommunityTestSession.open(DynamicDetailActivity.class,
                host -> DynamicDetailActivity.start(host, dynamicId, 0, 0));
        RecyclerView comments = activity.findViewById(R.id.rv_list_comment);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        CommunityTestSession.waitFor(() -> adapter.getData().size() == 10);

        // Points requests at loopback port 1, so the next-page request made once the list is
        // scrolled to its end fails to connect.
        RetrofitServiceFactory.setBaseUrl("http://127.0.0.1:1/");
        CommunityTestSession.waitFor(() -> atEnd(comments, "加载失败，点击重试") != null);
        // The base URL is restored before the tap, so the retry reaches the server.
        RetrofitServiceFactory.setBaseUrl(server.baseUrl());
        ((View) atEnd(comments, "加载失败，点击重试").getParent()).performClick();

        // The first comment posted is expected at the very end once the second page is in.
        CommunityTestSession.waitFor(() -> atEnd(comments, "评论1") != null);
        assertEquals(12, adapter.getData().size());
    }

    /** A second later, the screen on a phone with its list scrolled to the end: the view in the list that shows the text. */
    private static View atEnd(RecyclerView list, String text) {
        // Lets a second of delayed main-thread work run, scrolls to the last item and lays the
        // whole screen out at 1080 by 1920. The footer or last row then has a view for find to
        // reach.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return CommunityTestSession.find(list, text);
    }

    /**
     * Matches with contains, so a row whose text includes the comment with more around it still
     * counts.
     */
    private static boolean shows(RecyclerView list, String text) {
        DeleteOwnDynamicTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content instanceof TextView && ((TextView) content).getText().toString().contains(text)) return true;
        }
        return false;
    }
}
