/*
 * Drives the quit flow of a mini world end to end against the fake community server. It seeds a
 * world owned by another user and logs in as a member. It opens the world's guest page and taps
 * the title bar's "more" action, then the quit item in the popup menu, then the positive button of
 * the confirmation dialog. It then checks the result dialog's text, that the server's member list
 * keeps only the owner, and that closing the result dialog finishes the page. moreAction is the
 * view-tree search the test uses to reach the "more" button.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.ui.im.ChatTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Leaving a world: a member quits it from the "more" menu of its page, after confirming; the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldQuitTest extends CommunityServerTest {

    @Test
    public void memberQuitsTheWorld() {
        // bob[0] is parsed as a numeric user id and becomes the world's owner; bob itself never
        // logs in.
        String[] bob = CommunityTestSession.otherUser(server, "13900000182", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "");
        String[] me = CommunityTestSession.logInAsMember(server, "13900000181", worldId);

        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        // The count reads "2成员" only once the owner and the logged-in member are both loaded, so
        // the menu is not used before the world's data arrives.
        CommunityTestSession.waitFor(() -> "2成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));

        moreAction(page.findViewById(R.id.title_bar)).performClick();
        // The menu is a PopupWindow rather than a dialog, so it is read from the application's
        // shadow instead of ShadowDialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ChatTestSession.tappable(menu.getContentView(), R.id.tv_world_guest_page_quit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出话题后将被移除群聊\n确认退出吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.findViewById(android.R.id.button1).performClick();

        // The confirmation starts an asynchronous request; waiting for a different latest dialog
        // avoids reading the confirmation itself as the result.
        CommunityTestSession.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已退出话题", ((TextView) done.findViewById(R.id.tv_world_dialog_content)).getText().toString());
        // After quitting, the server lists only the owner's id for the world.
        assertEquals(Collections.singletonList(Long.parseLong(bob[0])), server.community.worldMembers(worldId));
        done.findViewById(R.id.tv_world_dialog_button).performClick();
        assertTrue(page.isFinishing());
    }

    /** The last action of the page's title bar: "more". */
    public static View moreAction(View bar) {
        // Depth-first, parent before children, and each later match overwrites found, so the
        // result is the last view in tree order tagged with a TitleBar.Action (for actions A then
        // B, B is returned); null if none is tagged.
        View found = null;
        if (bar.getTag() instanceof TitleBar.Action) found = bar;
        if (bar instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                View child = moreAction(((ViewGroup) bar).getChildAt(i));
                if (child != null) found = child;
            }
        }
        return found;
    }
}
