/*
 * Each test gets a fresh test server from setUp. The first signs up a second member, creates a
 * team with both, seeds the model's team cache and opens the member list straight from an intent,
 * then checks the adapter's uids and the count header. The second goes from a team chat to the
 * member list and then to its search, each started for a result. It then hands those results back
 * by hand through Robolectric shadows, innermost first, so the picked member travels from the
 * search to the list and then to the chat's input.
 */
package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.team.adapter.TeamMemberListAdapter;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.team.model.TeamModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A team's member list shows everyone in the team with the count; its search picks a member for the chat's @. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamMemberListActivityTest {

    /**
     * Assigned anew before each test, so no accounts or teams carry over from one test to the
     * next.
     */
    private TestServer server;

    @Before
    public void setUp() {
        server = ChatTestSession.startServer();
    }

    @Test
    public void listsTeamMembers() {
        // Alice logs in through the app, so she is the app's user and the team's creator.
        long alice = ChatTestSession.logIn(server, "13800000031");
        // Bob only signs up on the server and never logs in; he joins the team as a plain member.
        long bob = server.auth.signUp("13800000032", "pw");
        String teamId = ChatTestSession.createTeam("Friends", bob);
        // The team info is fetched, awaited and put into the model's cache before the list screen
        // is built, so the cache already holds it when the screen starts.
        TeamModel.get().setTeamInfoCache(teamId, ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)));

        // The same team id goes under both EXTRA_ID and EXTRA_TEAM_ID, with operation type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMemberListActivity.class)
                .putExtra("KEY_OPERATION_TYPE", 0).putExtra("EXTRA_ID", teamId).putExtra("EXTRA_TEAM_ID", teamId);
        TeamMemberListActivity activity = Robolectric.buildActivity(TeamMemberListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_recycler_view);
        TeamMemberListAdapter adapter = (TeamMemberListAdapter) list.getAdapter();
        // The adapter fills after the screen starts, so the test waits for both members before
        // reading them.
        ChatTestSession.waitFor(() -> adapter.getData().size() == 2);
        // The data alone isn't enough: both rows must also be laid out on one screen.
        assertTrue("both members show on one screen", ChatTestSession.rowsShown(list) >= 2);
        List<Long> uids = new ArrayList<>();
        for (TeamMemberInfo member : adapter.getData()) uids.add(member.getUid());
        // The expected order is the creator first, then the member passed to createTeam.
        assertEquals(Arrays.asList(alice, bob), uids);
        // The header uses full-width parentheses around the count, which equals the two members
        // listed.
        assertEquals("成员（2）", ((TextView) activity.findViewById(R.id.empty_hint_text)).getText().toString());
    }

    /** In a team chat the user types @, searches the member list for a nick and picks the member: the input @-s them. */
    @Test
    public void memberPickedInTheSearchIsAtInTheChat() {
        // This logged-in user creates the team; Bob is the one to be picked.
        ChatTestSession.logIn(server, "13800000033");
        // bob[0] is his uid as a string and bob[1] his ticket, as the next two lines use them.
        String[] bob = AccountTestSession.signUp(server, "13800000034");
        // Gives Bob the nick that the search will look for.
        AccountTestSession.post(server, "user/v2/update", "nick", "Bob", "ticket", bob[1]);
        String teamId = ChatTestSession.createTeam("Friends", Long.parseLong(bob[0]));
        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        // The @ is typed only once the chat's team info has reached the cache.
        ChatTestSession.waitFor(() -> TeamModel.get().getTeamInfoCache(teamId) != null);
        EditText input = chat.findViewById(R.id.nim_input_edit);
        // Typing @ starts the member list for a result; the next line picks up that intent.
        input.setText("@");

        // This request intent is kept: it builds the list screen and is also what the result is
        // later delivered against.
        Intent toList = shadowOf(chat).getNextStartedActivityForResult().intent;
        TeamMemberListActivity members = Robolectric.buildActivity(TeamMemberListActivity.class, toList).setup().get();
        // The title bar's search action has no id to look for, so it is found by the
        // TitleBar.Action in its tag whose drawable is the search icon.
        for (View v : members.findViewById(R.id.title_bar).getTouchables()) {
            if (v.getTag() instanceof TitleBar.Action && ((TitleBar.Action) v.getTag()).getDrawable() == R.drawable.ic_family_search) v.performClick();
        }
        Intent toSearch = shadowOf(members).getNextStartedActivityForResult().intent;
        TeamMemberSearchListActivity search = Robolectric.buildActivity(TeamMemberSearchListActivity.class, toSearch).setup().get();
        ((TextView) search.findViewById(R.id.search_edit)).setText("Bob");
        // The search runs on this click, once the nick is already in the search field.
        search.findViewById(R.id.empty_text).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The test waits for two items and taps the one at position 1; layOut runs first so that
        // child view exists.
        ChatTestSession.waitFor(() -> found.getAdapter().getItemCount() == 2);
        ChatTestSession.layOut(found).getChildAt(1).performClick();

        // The search's result reaches the list first. Only then is the list's result read and
        // passed on to the chat, so swapping these two lines would hand the chat a result the list
        // hasn't set yet.
        shadowOf(members).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(chat).receiveResult(toList, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // The typed @ ends up as the nick followed by one space.
        assertEquals("@Bob ", input.getText().toString());
    }
}
