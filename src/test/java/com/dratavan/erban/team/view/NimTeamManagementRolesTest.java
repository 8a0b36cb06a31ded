package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Team management rows by role: the owner of a team whose family keeps no family money sees the managers row but
 * not the group statistics; with family money, the statistics list the team's lucky money. The user logs out at the end, as the app does, which forgets their family.
 */
@RunWith(RobolectricTestRunner.class)
public class NimTeamManagementRolesTest {

    @After
    public void logOut() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerWithoutFamilyMoneySeesNoStatistics() {
        String teamId = familyOwnersTeam("13800007321", false);

        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        View statistics = manage.findViewById(R.id.rl_group_statistics);
        TextView name = (TextView) ((ViewGroup) manage.findViewById(R.id.rl_team_name)).getChildAt(1);
        // the row starts hidden: the team's name shows that its info (and family) has come
        ChatTestSession.waitFor(() -> "Club".contentEquals(name.getText()));

        assertEquals(View.GONE, statistics.getVisibility());
        assertTrue(manage.findViewById(R.id.rl_set_team_managers).isShown());
    }

    @Test
    public void theStatisticsShowTheTeamsLuckyMoney() {
        String teamId = familyOwnersTeam("13800007322", true);
        long owner = AuthModel.get().getCurrentUid();
        server.wallet.credit(owner, 100);
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "user/v2/update", "nick", "群主阿明", "ticket", ticket);
        AccountTestSession.post(server, "family/team/luckyMoney/send", "targetUid", teamId, "money", "30", "count", "3",
                "type", "1", "ticket", ticket);

        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        // the statistics row shows for a family with its money on
        ChatTestSession.waitFor(() -> manage.findViewById(R.id.rl_group_statistics).getVisibility() == View.VISIBLE);
        ChatTestSession.tappable(manage.getWindow().getDecorView(), R.id.rl_group_statistics).performClick();
        TeamWeeklyBillActivity bills = Robolectric.buildActivity(TeamWeeklyBillActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView rows = bills.findViewById(R.id.rv_team_bill);
        ChatTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 1);
        assertEquals("群主阿明", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("发红包", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_from)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_data)).getText().toString().startsWith("30"));
    }

    private TestServer server;

    /** The phone logs in as the leader of a family (with family money on or off) and makes a team; gives its id. */
    private String familyOwnersTeam(String phone, boolean money) {
        server = ChatTestSession.startServer();
        long owner = AccountTestSession.logIn(server, phone, "Owner");
        server.games.addFamily("family-" + phone, "Family", owner);
        server.games.setFamilySwitches("family-" + phone, money, false);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, phone, "Owner");
        GamesTestSession.waitForFamily("family-" + phone);
        return ChatTestSession.createTeam("Club");
    }
}
