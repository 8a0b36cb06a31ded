/*
 * One test walks the rename end to end. It creates a one-member team, opens its chat and sends a
 * message so the team gets a row in the main screen's messages tab. It then opens the rename
 * screen from an intent, types a name and taps the title bar's Save button. Next it waits for the
 * screen to finish and checks the new name in three places: the server, the open chat's title and
 * the messages-tab row. The two helpers read that row's name and find a view by its text.
 */
package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.home.fragment.ContactsListFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.team.model.TeamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The team's owner renames the team: the new name is saved, the screen closes, and the team's chat and its row in
 * the messages tab show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateTeamNameActivityTest {

    @Test
    public void ownerRenamesTeam() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800000051");
        String teamId = ChatTestSession.createTeam("Friends");
        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        // The title is the name followed by the member count, as "Friends(1人)"; the count is 1
        // because only the creator is in the team.
        ChatTestSession.waitFor(() -> "Friends(1人)".contentEquals(chat.getTitle()));
        // a message in the team puts its row in the main screen's messages tab
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("hello");
        chat.findViewById(R.id.nim_input_send).performClick();
        MainActivity main = AccountTestSession.openMain().get();
        ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.TAB_MESSAGE).performClick();
        // The messages tab is found among the main screen's fragments by its type; get() throws if
        // no such fragment exists.
        ContactsListFragment tab = (ContactsListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactsListFragment).findFirst().get();
        RecyclerView recents = tab.getView().findViewById(R.id.recycler_view);
        // This waits on the main screen until exactly one recent row exists and it names the team.
        AccountTestSession.waitFor(main, () -> recents.getChildCount() == 1 && "Friends".equals(rowName(recents)));
        assertTrue("the team's row reads across", ChatTestSession.readsAcross(ChatTestSession.layOut(recents).getChildAt(0)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateTeamNameActivity.class)
                .putExtra("EXTRA_TEAM_ID", teamId);
        // The same team id is passed in the intent, so the rename applies to the team whose chat
        // is open.
        UpdateTeamNameActivity activity = Robolectric.buildActivity(UpdateTeamNameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content_team_name)).setText("Best friends");
        // The Save control is found by its text inside the title bar, since it is looked up by
        // text rather than by id.
        findText(activity.findViewById(R.id.title_bar), activity.getString(R.string.text_save)).performClick();
        // Saving closes the screen, so the server's name is read only after the activity is
        // finishing.
        ChatTestSession.waitFor(activity::isFinishing);

        assertEquals("Best friends", ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)).getName());
        // the IM's team has the new name too: the open chat's title shows it
        ChatTestSession.waitFor(() -> "Best friends(1人)".contentEquals(chat.getTitle()));
        // and the messages tab's row, told by the IM's recent-contact observers
        AccountTestSession.waitFor(main, () -> "Best friends".equals(rowName(recents)));
    }

    /**
     * Reads the first row only; callers first wait until the list has one.
     */
    private static String rowName(RecyclerView recents) {
        return ((TextView) recents.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString();
    }

    /**
     * Depth first, a view before its children and the children in order, gives the first TextView
     * whose text equals the string, or null if none matches. contentEquals compares any
     * CharSequence, so styled text still matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
