package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.model.FamilyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Team management rows by role: the owner of a team whose family keeps no family money sees the managers row but
 * not the group statistics. The user logs out at the end, as the app does, which forgets their family.
 */
@RunWith(RobolectricTestRunner.class)
public class NimTeamManagementRolesTest {

    @After
    public void logOut() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerWithoutFamilyMoneySeesNoStatistics() {
        TestServer server = ChatTestSession.startServer();
        long owner = ChatTestSession.logIn(server, "13800007321");
        server.games.addFamily("team5-family", "Family", owner);
        server.games.setFamilySwitches("team5-family", false, false);
        ChatTestSession.await(FamilyModel.Instance().syncMyFamilyFromServer());
        String teamId = ChatTestSession.createTeam("Club");

        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        View statistics = manage.findViewById(R.id.rl_group_statistics);
        ChatTestSession.waitFor(() -> statistics.getVisibility() == View.GONE);

        assertTrue(manage.findViewById(R.id.rl_set_team_managers).isShown());
        assertEquals("Club", ((TextView) ((ViewGroup) manage.findViewById(R.id.rl_team_name)).getChildAt(1)).getText().toString());
    }
}
