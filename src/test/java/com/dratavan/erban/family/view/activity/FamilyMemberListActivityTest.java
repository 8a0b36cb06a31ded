/*
 * Covers two ways into the family member list. In the first, the patriarch reaches it from the
 * family management list and removes a member. In the second, the list is opened directly, as the
 * family home opens it, and a tap on an avatar opens that member's user page. Both management and
 * list screens start without a family id, so each test logs in again for the app to load the
 * family and waits until it has. AccountTestSession.next takes the started intent of the given
 * class from the launching activity. The rows are laid out on every poll so their child views
 * exist.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The family member list: the patriarch removes a member from 家族管理's 移除成员, and a tap on a member's avatar opens
 * the member's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberListActivityTest extends ServerTest {

    @Test
    public void patriarchRemovesAMember() {
        long me = AccountTestSession.logIn(server, "13800002351", "族长小何");
        // named returns the new user's id. The patriarch is passed first and the member second.
        server.games.addFamily("F3", "长河家族", me, GamesTestSession.named(server, "13800002352", "小吕"));
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002351", "族长小何");
        GamesTestSession.waitForFamily("F3");

        FamilyManageActivity manage = AccountTestSession.open(FamilyManageActivity.class, FamilyManageActivity::start);
        RecyclerView entries = manage.findViewById(R.id.rv_family_manage);
        // Position 1 of the management entries starts the member list that is used for removal.
        ChatTestSession.layOut(entries).getChildAt(1).performClick(); // 移除成员
        FamilyMemberListActivity list = Robolectric.buildActivity(FamilyMemberListActivity.class,
                AccountTestSession.next(manage, FamilyMemberListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_member);
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 2);
        // Row 1 is the other member, the one to be removed.
        assertEquals("小吕", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.tv_member_remove).performClick();
        // button1 is the dialog's positive button, which confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 1);
        assertEquals("族长小何", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // No toast is expected after a removal. The shorter list is the only sign on screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server's member count goes from 2 to 1.
        assertEquals(1, AccountTestSession.post(server, "family/member/list", "familyId", "F3").get("count").getAsInt());
    }

    @Test
    public void anAvatarOpensTheMembersPage() {
        long me = AccountTestSession.logIn(server, "13800002353", "小施");
        long leader = GamesTestSession.named(server, "13800002354", "族长老张");
        server.games.addFamily("F2", "松涛家族", leader, me);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002353", "小施");
        GamesTestSession.waitForFamily("F2");

        // all members, as the family home opens them
        FamilyMemberListActivity list = AccountTestSession.open(FamilyMemberListActivity.class,
                from -> FamilyMemberListActivity.start(from, 1));
        RecyclerView rows = list.findViewById(R.id.rv_member);
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 2);
        // Row 0 is the leader, so the user page that opens must carry the leader's id.
        rows.getChildAt(0).findViewById(R.id.civ_avatar).performClick();

        Intent page = AccountTestSession.next(list, UserInfoActivity.class);
        assertEquals(leader, page.getLongExtra("userId", 0));
        assertEquals(2, page.getIntExtra("from", 0));
    }
}
