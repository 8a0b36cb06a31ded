/*
 * Drives the task center the way a route link reaches it and checks that its tab strip moves the
 * pager. Robolectric runs it with a plain Application, so the manifest's own application class is
 * not used.
 */
package com.dratavan.erban.radish.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A link of route 27 (a banner, a system message) opens the task center; tapping 成就任务 shows its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskCenterActivityTest {

    @Test
    public void routeOpensTaskCenterAndTabSwitchesPage() {
        // The screen is reached through the jump helper from a host rather than built directly, so
        // the test passes only if route 27 really lands on TaskCenterActivity.
        TaskCenterActivity center = AccountTestSession.open(TaskCenterActivity.class, a -> ChatJumpHelper.jump(a, 27, null));
        // The tab is found by its visible label inside the mi_task strip, not by id or position.
        View word = CommunityTestSession.find(center.findViewById(R.id.mi_task), "成就任务");
        assertTrue(AccountTestSession.tappable(word));
        ((View) word.getParent()).performClick();
        // The click goes to the label's parent, the tab item; the achievement tab is the second
        // page, hence index 1.
        assertEquals(1, ((ViewPager) center.findViewById(R.id.vp_task_center)).getCurrentItem());
    }
}
