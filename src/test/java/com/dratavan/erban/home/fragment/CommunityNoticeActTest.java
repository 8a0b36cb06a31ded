/*
 * Each test seeds the server through interactions, in which Bob likes and then comments on the
 * user's new dynamic, and opens the screen with open, which waits for two rows. The first test
 * checks that the comment is the top row and that tapping it starts the dynamic's detail screen.
 * The second confirms the clear dialog and checks that both the list and the server's notice store
 * are empty. The controller field keeps the opened screen so the After hook can tear it down.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The interactive notices screen, opened by its starter: the likes and comments others made on the user's
 * dynamics, the latest first; a tap opens the dynamic, and "清空" (after the confirm dialog) clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeActTest extends ServerTest {

    private ActivityController<CommunityNoticeAct> controller;

    @After
    public void stop() {
        // Pauses, stops and destroys the screen after each test. It is skipped when a test failed
        // before open ran.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void listsLikesAndCommentsLatestFirstAndOpensTheDynamic() {
        long dynamic = interactions("13900000511");
        RecyclerView rows = open(2);

        // Row 0 is the comment because it was posted after the like. Row 1 is the like, whose
        // content line is fixed text, not a comment body.
        View latest = rows.getChildAt(0);
        assertEquals("Bob", text(latest, R.id.tv_name_community_notice_list));
        assertEquals("同乐同乐", text(latest, R.id.tv_content_community_notice_list));
        assertEquals("赞了你的动态", text(rows.getChildAt(1), R.id.tv_content_community_notice_list));
        latest.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dynamic, detail.getLongExtra("extra_dynamic_id", 0));
    }

    @Test
    public void clearAfterConfirmingEmptiesTheNotices() {
        interactions("13900000521");
        RecyclerView rows = open(2);

        RoomTestSession.find(controller.get().findViewById(R.id.title_bar), "清空").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button1 is the dialog's positive button, and the clear runs only after it is tapped. The
        // server-side count checks that the clear reached the server, not only the adapter.
        confirm.findViewById(android.R.id.button1).performClick();
        AccountTestSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        assertFalse(confirm.isShowing());
        assertEquals(0, server.home.notices(AuthModel.get().getCurrentUid()).size());
    }

    /** Logs a user in who published a dynamic that Bob then liked and commented on; gives the dynamic's id. */
    private long interactions(String phone) {
        long me = AccountTestSession.logIn(server, phone, "Ann");
        long dynamic = CommunityTestSession.publishAs(server, AuthModel.get().getTicket(), me, "今天好开心", 0);
        // Bob's phone keeps the first ten digits and ends in 9, so 13900000511 becomes 13900000519
        // and 13900000521 becomes 13900000529; each differs from the user's own number.
        String[] bob = CommunityTestSession.otherUser(server, phone.substring(0, 10) + "9", "Bob");
        AccountTestSession.post(server, "dynamic/like", "dynamicId", String.valueOf(dynamic), "status", "1", "ticket", bob[1]);
        AccountTestSession.post(server, "dynamic/comment/publish", "dynamicId", String.valueOf(dynamic),
                "content", "同乐同乐", "ticket", bob[1]);
        return dynamic;
    }

    /** Opens the screen by its starter and waits for the rows. */
    private RecyclerView open(int count) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityNoticeAct.start(from);
        controller = Robolectric.buildActivity(CommunityNoticeAct.class, shadowOf(from).getNextStartedActivity()).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        // Uses the overload that takes the activity, and waits for both the adapter data and the
        // row views, since the tests read rows by position.
        AccountTestSession.waitFor(controller.get(), () ->
                ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count && rows.getChildCount() >= count);
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
