package com.dratavan.erban.ui.im.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.family.view.activity.FamilyGameListActivity;
import com.dratavan.erban.family.view.adapter.FamilyGameListAdapter;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.team.view.NimTeamMessageActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The family game input action, which the app offers in a family member's team chat when the family has its
 * money and games on (the private chat's actions, set in SessionHelper, hold no family game): tapping it opens
 * the family's game list, which shows the family's games. The user logs out at the end, as the app does, which
 * forgets their family.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyGameActionTest {

    @After
    public void logOut() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void familyGameActionOpensTheFamilyGames() {
        TestServer server = ChatTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800005101", "Ann");
        long peer = server.auth.signUp("13800005102", "pw-13800005102");
        server.games.addFamily("game5-family", "Family", uid, peer);
        server.games.setFamilySwitches("game5-family", true, true);
        server.games.addFamilyGame("五子棋", "https://games.invalid/gomoku");
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800005101", "Ann");
        GamesTestSession.waitForFamily("game5-family");
        String teamId = ChatTestSession.createTeam("Players", peer);

        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        ViewGroup actions = chat.findViewById(R.id.nim_input_actions);
        ChatTestSession.waitFor(() -> actions.getChildCount() == 3); // image, lucky money, family game
        chat.findViewById(R.id.nim_input_more_button).performClick();
        actions.getChildAt(2).performClick();

        Intent games = shadowOf(chat).getNextStartedActivity();
        assertEquals(FamilyGameListActivity.class.getName(), games.getComponent().getClassName());
        FamilyGameListActivity list = Robolectric.buildActivity(FamilyGameListActivity.class, games).setup().get();
        FamilyGameListAdapter adapter = (FamilyGameListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        ChatTestSession.waitFor(() -> adapter.getData().stream().anyMatch(g -> "五子棋".equals(g.getName())));
    }
}
