package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.family.view.adapter.FamilyMemberAdapter;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A member opens the family home of their family: its name, id, member count, family money and members show, with no join button;
 * an outsider sees the leader and joins.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyHomeActivityTest extends ServerTest {

    @Test
    public void showsTheUsersFamily() {
        long me = AccountTestSession.logIn(server, "13800002321", "小李");
        String[] leader = AccountTestSession.signUp(server, "13800002322");
        AccountTestSession.post(server, "user/v2/update", "nick", "族长老王", "ticket", leader[1]);
        server.games.addFamily("F9", "星辰家族", Long.parseLong(leader[0]), me);
        // a family with family money, to which the user gave 20 of the coins earned
        server.games.setFamilySwitches("F9", true, false);
        server.games.giveFamilyCoins("F9", me, 30);
        AccountTestSession.post(server, "family/money/contribute", "familyId", "F9", "uid", String.valueOf(me), "amount", "20");

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F9"));
        TextView name = home.findViewById(R.id.tv_name);
        GamesTestSession.waitFor(() -> "星辰家族".contentEquals(name.getText()));

        assertEquals("F9", ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_member_count)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rl_join_family).getVisibility());
        assertEquals("20家族币", ((TextView) home.findViewById(R.id.tv_my_family_currency)).getText().toString());
        FamilyMemberAdapter members = (FamilyMemberAdapter) ((RecyclerView) home.findViewById(R.id.rv_family_member_list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (FamilyMemberInfo m : members.getData()) names.add(m.getName());
        assertEquals(Arrays.asList("族长老王", "小李"), names);

        // all members: each row shows the member's ID
        AccountTestSession.await(FamilyModel.Instance().syncMyFamilyFromServer());
        home.findViewById(R.id.tv_all_member).performClick();
        FamilyMemberListActivity all = Robolectric.buildActivity(FamilyMemberListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) ((ViewGroup) all.findViewById(android.R.id.content)).getChildAt(0);
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 2);
        assertEquals("ID:" + leader[0], ((TextView) rows.getChildAt(0).findViewById(R.id.tv_erban_id)).getText().toString());
    }

    @Test
    public void anOutsiderSeesTheLeaderAndJoins() {
        GamesTestSession.logIn(server, "13800002323");
        String[] leader = AccountTestSession.signUp(server, "13800002324");
        AccountTestSession.post(server, "user/v2/update", "nick", "族长老赵", "ticket", leader[1]);
        server.games.addFamily("F8", "远方家族", Long.parseLong(leader[0]));

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F8"));
        TextView leaderName = home.findViewById(R.id.tv_patriarch_name);
        GamesTestSession.waitFor(() -> "族长老赵".contentEquals(leaderName.getText()));

        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_join_family).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_family_member).getVisibility());
        TextView join = ChatTestSession.layOut(home.getWindow().getDecorView()).findViewById(R.id.rl_join_family);
        assertTrue("join has a word and a size", join.length() > 0 && join.getWidth() > 0);
        join.performClick();
        GamesTestSession.waitFor(() -> "加入成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, AccountTestSession.post(server, "family/member/list", "familyId", "F8").get("count").getAsInt());
    }
}
