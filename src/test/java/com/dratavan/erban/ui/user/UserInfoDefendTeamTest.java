/*
 * Signs up a second user, logs in as the first, and opens the second user's page through
 * UserInfoActivity.Starter from a built MainActivity. The page is built from the intent that call
 * started. Once the defend-team entry has text, the test checks that it can be tapped, taps it,
 * and checks that the started intent targets DefendTeamActivity and carries the page user's uid.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.defendteam.DefendTeamActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user page's defend-team entry opens that user's defend team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoDefendTeamTest extends ServerTest {

    @Test
    public void theEntryOpensTheirDefendTeam() {
        String[] other = AccountTestSession.signUp(server, "13800000332");
        AccountTestSession.logIn(server, "13800000331", "守护者");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops what MainActivity started during its own setup, so the next started intent read
        // below is the one Starter.start issues.
        shadowOf(main).clearNextStartedActivities();
        UserInfoActivity.Starter.start(main, Long.parseLong(other[0]));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView entry = page.findViewById(R.id.tv_defend_team_name);
        // The entry's text comes from the server after setup, so tapping earlier would test an
        // empty view.
        waitFor(() -> entry.length() > 0);

        assertTrue("the entry has a word and a size", AccountTestSession.tappable(entry));
        entry.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(DefendTeamActivity.class.getName(), open.getComponent().getClassName());
        // The uid from signUp's first element must reach DefendTeamActivity as the "uid" long
        // extra.
        assertEquals(Long.parseLong(other[0]), open.getLongExtra("uid", 0));
    }
}
