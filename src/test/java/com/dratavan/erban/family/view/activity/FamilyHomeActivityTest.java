/*
 * Drives the family home page against the test server in five scenarios. They are: a member
 * viewing her own family and its full member list, an outsider joining, a member leaving and then
 * joining another family, a member joining one of the family's groups, and the family plaza opened
 * from a page with no family id. Each test puts users and families on the server first and logs in
 * again where the app must pick up the family. waitForFamily then waits until the app holds the
 * expected family before any page that depends on it. A page started by a click is rebuilt from
 * the intent that the home's shadow recorded.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.family.view.adapter.FamilyMemberAdapter;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A member opens the family home of their family: its name, id, member count, her own family coins (as the page 家族币 shows
 * her) and members show, with no join button; an outsider sees the leader and joins; a member who leaves joins another family.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyHomeActivityTest extends ServerTest {

    @Test
    public void showsTheUsersFamily() {
        // logIn returns the user's id, which is passed to addFamily after the leader's id.
        long me = AccountTestSession.logIn(server, "13800002321", "小李");
        // signUp returns a pair: the first entry is the new user's id and the second is that
        // user's ticket. The nick update and addFamily below use them that way.
        String[] leader = AccountTestSession.signUp(server, "13800002322");
        AccountTestSession.post(server, "user/v2/update", "nick", "族长老王", "ticket", leader[1]);
        server.games.addFamily("F9", "星辰家族", Long.parseLong(leader[0]), me);
        // a family with family money, to which the user gave 20 of the coins earned
        server.games.setFamilySwitches("F9", true, false);
        // 30 coins are granted here and 20 are contributed on the next line. That leaves 30 - 20 =
        // 10, the figure the page must show.
        server.games.giveFamilyCoins("F9", me, 30);
        AccountTestSession.post(server, "family/money/contribute", "familyId", "F9", "uid", String.valueOf(me), "amount", "20");
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002321", "小李");

        // open runs start with the family id and returns the launched page. The name is polled
        // because the page fills it in only after the family loads.
        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F9"));
        TextView name = home.findViewById(R.id.tv_name);
        GamesTestSession.waitFor(() -> "星辰家族".contentEquals(name.getText()));

        assertEquals("F9", ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
        // The count is 2: the leader plus the user.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_member_count)).getText().toString());
        // A member gets no join row.
        assertEquals(View.GONE, home.findViewById(R.id.rl_join_family).getVisibility());
        // her own coins, the 10 she kept (the family has 20)
        assertEquals("10家族币", ((TextView) home.findViewById(R.id.tv_my_family_currency)).getText().toString());
        FamilyMemberAdapter members = (FamilyMemberAdapter) ((RecyclerView) home.findViewById(R.id.rv_family_member_list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (FamilyMemberInfo m : members.getData()) names.add(m.getName());
        assertEquals(Arrays.asList("族长老王", "小李"), names);

        // all members (of the family that the app loaded at log-in): each row shows the member's ID
        GamesTestSession.waitForFamily("F9");
        // The click starts the member list. Its intent is taken from the home's shadow and built
        // into a live activity.
        home.findViewById(R.id.tv_all_member).performClick();
        FamilyMemberListActivity all = Robolectric.buildActivity(FamilyMemberListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv_member);
        // layOut is run on each poll so the rows exist as child views before they are counted.
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 2);
        // Row 0 is the leader, whose id is shown after the ID: prefix.
        assertEquals("ID:" + leader[0], ((TextView) rows.getChildAt(0).findViewById(R.id.tv_erban_id)).getText().toString());
    }

    @Test
    public void anOutsiderSeesTheLeaderAndJoins() {
        AccountTestSession.logIn(server, "13800002323", "小郑");
        // the family the app loads at log-in is the outsider's own (none), whatever an earlier test left
        GamesTestSession.waitForFamily(null);
        String[] leader = AccountTestSession.signUp(server, "13800002324");
        AccountTestSession.post(server, "user/v2/update", "nick", "族长老赵", "ticket", leader[1]);
        // Only the leader is in this family, so it has one member before the join. The count of 2
        // checked at the end therefore proves the join worked.
        server.games.addFamily("F8", "远方家族", Long.parseLong(leader[0]));

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F8"));
        TextView leaderName = home.findViewById(R.id.tv_patriarch_name);
        GamesTestSession.waitFor(() -> "族长老赵".contentEquals(leaderName.getText()));

        // For an outsider, the join row shows and the member section is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_join_family).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_family_member).getVisibility());
        // Laying out the decor view gives the join view real bounds. The width check then fails if
        // the view has text but takes up no space.
        TextView join = ChatTestSession.layOut(home.getWindow().getDecorView()).findViewById(R.id.rl_join_family);
        assertTrue("join has a word and a size", join.length() > 0 && join.getWidth() > 0);
        join.performClick();
        GamesTestSession.waitFor(() -> "加入成功.".equals(ShadowToast.getTextOfLatestToast()));
        // The server's member count for the family goes from 1 to 2.
        assertEquals(2, AccountTestSession.post(server, "family/member/list", "familyId", "F8").get("count").getAsInt());
    }

    @Test
    public void aMemberLeavesTheFamilyAndJoinsAnother() {
        long me = AccountTestSession.logIn(server, "13800002325", "小周");
        long leader = GamesTestSession.named(server, "13800002326", "族长老钱");
        // F7 holds the leader and the user. F3 holds only its own leader, ready for her to join
        // later.
        server.games.addFamily("F7", "晨星家族", leader, me);
        server.games.addFamily("F3", "朝阳家族", GamesTestSession.named(server, "13800002332", "族长老何"));
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002325", "小周");
        GamesTestSession.waitForFamily("F7");

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F7"));
        TextView name = home.findViewById(R.id.tv_name);
        GamesTestSession.waitFor(() -> "晨星家族".contentEquals(name.getText()));
        // The last title-bar action opens a menu dialog, and the dialog's tv_menu2 entry is the
        // exit.
        lastAction(home.findViewById(R.id.title_bar)).performClick();
        TextView exit = ChatTestSession.tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_menu2);
        exit.performClick();
        // button1 is the dialog's positive button, which confirms the exit.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // The page finishes after the exit request succeeds.
        GamesTestSession.waitFor(home::isFinishing);
        assertEquals("退出家族成功.", ShadowToast.getTextOfLatestToast());
        // F7 drops from 2 members to 1.
        assertEquals(1, AccountTestSession.post(server, "family/member/list", "familyId", "F7").get("count").getAsInt());

        // the app loads her family again (none), so another family's 加入 takes her in, and the app holds that one
        GamesTestSession.waitForFamily(null);
        FamilyHomeActivity other = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F3"));
        TextView leaderName = other.findViewById(R.id.tv_patriarch_name);
        // The leader's name shows on a non-member's page, so waiting for it means F3 has loaded
        // before join is tapped.
        GamesTestSession.waitFor(() -> "族长老何".contentEquals(leaderName.getText()));
        other.findViewById(R.id.rl_join_family).performClick();
        GamesTestSession.waitFor(() -> "加入成功.".equals(ShadowToast.getTextOfLatestToast()));
        GamesTestSession.waitForFamily("F3");
    }

    @Test
    public void aMemberJoinsAGroupOfTheFamily() {
        long me = AccountTestSession.logIn(server, "13800002327", "小吴");
        // otherUser returns an id and a ticket, used the same way as signUp's pair. The leader's
        // ticket is used to create the group below.
        String[] leader = CommunityTestSession.otherUser(server, "13800002328", "族长老孙");
        server.games.addFamily("F6", "远山家族", Long.parseLong(leader[0]), me);
        // The group is created with only the leader's ticket, and no family id is passed.
        AccountTestSession.post(server, "family/team/create", "name", "远山一群", "verify", "false", "ticket", leader[1]);

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F6"));
        RecyclerView groups = home.findViewById(R.id.rv_family_group_list);
        // The whole window is laid out on each poll so the group list has attached rows. Exactly
        // one row is expected.
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(home.getWindow().getDecorView()) != null && groups.getChildCount() == 1);
        assertEquals("远山一群", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_family_group_name)).getText().toString());
        TextView join = ChatTestSession.tappable(home.getWindow().getDecorView(), R.id.tv_join_group);
        join.performClick();

        GamesTestSession.waitFor(() -> "加入群成功.".equals(ShadowToast.getTextOfLatestToast()));
        // The server's list of groups joined, asked for with the first ticket in the app's cache,
        // must hold exactly one entry.
        assertEquals(1, AccountTestSession.post(server, "family/team/joined", "ticket",
                DemoCache.readTicketInfo().getTickets().get(0).getTicket()).getAsJsonArray("data").size());
    }

    @Test
    public void thePlazaListsTheFamilies() {
        GamesTestSession.logIn(server, "13800002329");
        // F5 is added before F4, and the plaza rows below are expected in that same order.
        server.games.addFamily("F5", "青松家族", GamesTestSession.named(server, "13800002330", "族长甲"));
        server.games.addFamily("F4", "白云家族", GamesTestSession.named(server, "13800002331", "族长乙"));

        // a family page with no family (a router message without one) offers the plaza
        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, null));
        // The test polls until the plaza entry is in the page's layout.
        GamesTestSession.waitFor(() -> home.findViewById(R.id.tv_family_plaza) != null);
        ChatTestSession.tappable(home.getWindow().getDecorView(), R.id.tv_family_plaza).performClick();
        FamilyPlazaActivity plaza = Robolectric.buildActivity(FamilyPlazaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Laying out the plaza window first gives the family list its bounds before its rows are
        // counted.
        RecyclerView families = ChatTestSession.layOut(plaza.getWindow().getDecorView()).findViewById(R.id.rv_list);
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(families).getChildCount() == 2);
        assertEquals("青松家族", ((TextView) families.getChildAt(0).findViewById(R.id.tv_family_name)).getText().toString());
        assertEquals("白云家族", ((TextView) families.getChildAt(1).findViewById(R.id.tv_family_name)).getText().toString());
    }

    /** The last action of a title bar (its "more"). */
    private static View lastAction(View bar) {
        // This is a depth-first walk, and a later match overwrites an earlier one. The result is
        // the last view in tree order whose tag is a TitleBar.Action, or null if there is none.
        View found = null;
        if (bar.getTag() instanceof TitleBar.Action) found = bar;
        // For a view that is not a ViewGroup the loop stops at once, so leaf views only test their
        // own tag.
        for (int i = 0; bar instanceof ViewGroup && i < ((ViewGroup) bar).getChildCount(); i++) {
            View child = lastAction(((ViewGroup) bar).getChildAt(i));
            if (child != null) found = child;
        }
        return found;
    }
}
