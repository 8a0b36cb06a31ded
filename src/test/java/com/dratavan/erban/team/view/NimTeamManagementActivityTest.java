package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.team.adapter.AddTeamMemberAdapter;
import com.dratavan.erban.team.adapter.TeamMemberListAdapter;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Team management: the owner opens the team's info and goes to its members; removes one after confirming (the
 * member leaves the list, the server's team and the IM team), or adds family members picked from the family;
 * clears the team's chat history.
 */
@RunWith(RobolectricTestRunner.class)
public class NimTeamManagementActivityTest {

    /** The owner's team's member list, reached from the team's info as the app opens it. */
    private static TeamMemberListActivity openMembers(String teamId) {
        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        TextView action = manage.findViewById(R.id.btn_operation);
        ChatTestSession.waitFor(() -> "解散群聊".contentEquals(action.getText()));
        manage.findViewById(R.id.rl_team_member_count).performClick();
        return Robolectric.buildActivity(TeamMemberListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
    }

    @Test
    public void ownerAddsFamilyMembers() {
        TestServer server = ChatTestSession.startServer();
        long owner = ChatTestSession.logIn(server, "13800003313");
        long carol = server.auth.signUp("13800003314", "pw-13800003314");
        server.games.addFamily("team-add-family", "Family", owner, carol);
        String teamId = ChatTestSession.createTeam("Club");

        TeamMemberListActivity members = openMembers(teamId);
        TeamMemberListAdapter adapter = (TeamMemberListAdapter) ((RecyclerView) members.findViewById(R.id.member_recycler_view)).getAdapter();
        ChatTestSession.waitFor(() -> adapter.getData().size() == 1);
        View add = null;
        for (View v : members.findViewById(R.id.title_bar).getTouchables()) {
            if (v.getTag() instanceof TitleBar.Action && ((TitleBar.Action) v.getTag()).getDrawable() == R.drawable.ic_family_add) add = v;
        }
        add.performClick();
        Intent pick = shadowOf(members).getNextStartedActivityForResult().intent;
        AddMemberActivity picker = Robolectric.buildActivity(AddMemberActivity.class, pick).setup().get();
        RecyclerView family = picker.findViewById(R.id.rv_member);
        ChatTestSession.waitFor(() -> ((AddTeamMemberAdapter) family.getAdapter()).getData().size() == 1);
        ChatTestSession.layOut(family);
        family.getChildAt(0).findViewById(R.id.ll_member_layout).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(members).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ChatTestSession.waitFor(() -> adapter.getData().size() == 2);

        assertEquals(carol, adapter.getData().get(1).getUid());
        assertEquals(2, ChatTestSession.await(TeamModel.get().getTeamMemberList(teamId, "1")).getCount());
    }

    @Test
    public void clearsTheChatHistory() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003315");
        long bob = server.auth.signUp("13800003316", "pw-13800003316");
        String teamId = ChatTestSession.createTeam("Club", bob);
        ChatTestSession.receive(teamId, SessionTypeEnum.Team, String.valueOf(bob), "hello team");
        assertEquals(1, ChatTestSession.stored(teamId, SessionTypeEnum.Team).size());

        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        manage.findViewById(R.id.rl_clear_chat_history).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_more)).getChildAt(0).performClick();

        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChatTestSession.stored(teamId, SessionTypeEnum.Team).size());
    }

    @Test
    public void ownerRemovesAMember() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003311");
        long bob = server.auth.signUp("13800003312", "pw-13800003312");
        String teamId = ChatTestSession.createTeam("Club", bob);

        TeamMemberListActivity members = openMembers(teamId);
        RecyclerView list = members.findViewById(R.id.member_recycler_view);
        TeamMemberListAdapter adapter = (TeamMemberListAdapter) list.getAdapter();
        ChatTestSession.waitFor(() -> adapter.getData().size() == 2);

        ChatTestSession.layOut(list);
        ChatTestSession.waitFor(() -> !adapter.isLoading());
        list.getChildAt(1).findViewById(R.id.btn_member_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ChatTestSession.waitFor(() -> adapter.getData().size() == 1);

        assertEquals("成员（1）", ((TextView) members.findViewById(R.id.empty_hint_text)).getText().toString());
        assertEquals(1, ChatTestSession.await(TeamModel.get().getTeamMemberList(teamId, "1")).getCount());
        assertEquals(1, NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount());
    }
}
