/*
 * Exercises team administration against a local test server and the IM SDK, through the team info
 * screen, the member list it opens and the pickers those start. Each test starts its own server,
 * logs a user in and builds a team, either from the app with createTeam or as another account
 * through the server's create endpoint. It then drives views and dialogs and checks the screen,
 * the server and the IM service. Screens started by another activity are built from the intent
 * their starter recorded, and results are fed back by hand with receiveResult. The private helpers
 * share the repeated steps: opening the info screen until its action settles, reaching the member
 * list from one of its rows, and confirming an operation through the latest dialog's positive
 * button.
 */
package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.databinding.ActivityTeamManagementBinding;
import com.dratavan.erban.team.adapter.AddTeamMemberAdapter;
import com.dratavan.erban.team.adapter.TeamMemberListAdapter;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Team management: the owner opens the team's info and goes to its members; removes one after confirming (the
 * member leaves the list, the server's team and the IM team), or adds family members picked from the family (their
 * picker's search box, rows and 确定 as they show);
 * clears the team's chat history; makes a manager and mutes a member, turns join verification on, changes the icon,
 * dissolves the team; a member quits it; a manager's opening of the team's info sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NimTeamManagementActivityTest {

    /** The team's info as the app opens it, once it shows the user's action (解散群聊 for the owner, 退出群聊 for a member). */
    private static NimTeamManagementActivity manage(String teamId, String action) {
        // The screen is opened through its own start method, as the app does.
        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        // The action button's text arrives asynchronously; waiting for the expected text both
        // proves which role the screen shows and keeps later taps off a half-loaded page.
        ChatTestSession.waitFor(() -> action.contentEquals(((TextView) manage.findViewById(R.id.btn_operation)).getText()));
        // Called only for the check tappable makes on the action button; the view it returns is
        // not used.
        ChatTestSession.tappable(manage.getWindow().getDecorView(), R.id.btn_operation);
        return manage;
    }

    /**
     * The owner (signed up elsewhere: {uid, ticket}) makes the team Club with the member in it, as the owner's app does,
     * with its other fields (name, value, ...); gives its id.
     */
    private static String ownersTeam(TestServer server, String[] owner, long member, String... fields) {
        // The form is a flat key, value, key, value list, the shape post expects; ticket
        // identifies the owner and members carries one uid. With fields "verify", "true" and
        // member 42 the form ends: name, Club, members, 42, verify, true.
        List<String> form = new ArrayList<>(Arrays.asList("ticket", owner[1], "name", "Club", "members", String.valueOf(member)));
        form.addAll(Arrays.asList(fields));
        // The new team's id is read from the response's data member; a reply without data would
        // throw here, since Gson's get gives null for an absent member.
        return ChatTestSession.post(server, "family/team/create", form.toArray(new String[0])).get("data").getAsString();
    }

    /** The user taps the team info's action and confirms it; waits for the screen to close. */
    private static void confirmAction(NimTeamManagementActivity manage) {
        // Taps the action, then button1, Android's id for a dialog's positive button, on the most
        // recent dialog, so the confirm dialog must be the last one shown.
        manage.findViewById(R.id.btn_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Quitting and dissolving both end by finishing the info screen; the server and IM effects
        // are left for the caller to assert.
        ChatTestSession.waitFor(manage::isFinishing);
    }

    /**
     * The owner's team's member list, reached from a row of the team's info as the app opens it (the member count,
     * the managers, muting).
     */
    private static TeamMemberListActivity openMembers(String teamId, int row) {
        // The owner's action text is awaited, so this helper works only when the logged-in user
        // owns the team.
        NimTeamManagementActivity manage = manage(teamId, "解散群聊");
        // row is the id of an info screen row; each of the three rows the tests pass leads to
        // TeamMemberListActivity.
        ChatTestSession.tappable(manage.getWindow().getDecorView(), row).performClick();
        // The list is built from the intent the info screen recorded, so whatever extras the row
        // put there reach it.
        return Robolectric.buildActivity(TeamMemberListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
    }

    /**
     * The owner taps the operation of the second member of the list (2 members), which shows its word's picture
     * ({@code picture}: 移除, 设管, 禁言), and confirms it; gives the list's adapter.
     */
    private static TeamMemberListAdapter operateOnSecond(TeamMemberListActivity members, int picture) {
        RecyclerView list = members.findViewById(R.id.member_recycler_view);
        TeamMemberListAdapter adapter = (TeamMemberListAdapter) list.getAdapter();
        // Exactly two members, the owner and one other, must be loaded first; row 1 is then the
        // member the operation targets.
        ChatTestSession.waitFor(() -> adapter.getData().size() == 2);
        // Laying the list out gives it child rows, which getChildAt(1) needs.
        ChatTestSession.layOut(list);
        // Waiting for loading to end keeps the tap from landing while the adapter is still
        // fetching.
        ChatTestSession.waitFor(() -> !adapter.isLoading());
        ImageView operation = list.getChildAt(1).findViewById(R.id.btn_member_operation);
        // The icon must be a bitmap created from the expected resource, so the confirmed operation
        // is the one the caller meant: remove, manager or mute.
        assertTrue("the operation reads its word", operation.getDrawable() instanceof BitmapDrawable
                && shadowOf(operation.getDrawable()).getCreatedFromResId() == picture);
        operation.performClick();
        // button1 is the positive button of the confirm dialog that the operation opens.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The adapter is handed back so the caller can wait for its data to show the change.
        return adapter;
    }

    @Test
    public void ownerAddsFamilyMembers() {
        TestServer server = ChatTestSession.startServer();
        long owner = ChatTestSession.logIn(server, "13800003313");
        long carol = server.auth.signUp("13800003314", "pw-13800003314");
        // Owner and carol share one family, the pool the add picker draws from.
        server.games.addFamily("team-add-family", "Family", owner, carol);
        // The team starts with the owner alone, so the list first holds one member.
        String teamId = ChatTestSession.createTeam("Club");

        TeamMemberListActivity members = openMembers(teamId, R.id.rl_team_member_count);
        TeamMemberListAdapter adapter = (TeamMemberListAdapter) ((RecyclerView) members.findViewById(R.id.member_recycler_view)).getAdapter();
        ChatTestSession.waitFor(() -> adapter.getData().size() == 1);
        // The add action has no id; it is found among the title bar's touchables by the drawable
        // its TitleBar.Action tag carries.
        View add = null;
        for (View v : members.findViewById(R.id.title_bar).getTouchables()) {
            if (v.getTag() instanceof TitleBar.Action && ((TitleBar.Action) v.getTag()).getDrawable() == R.drawable.ic_family_add) add = v;
        }
        // If no action matched, add is still null and this click throws.
        add.performClick();
        // The list starts the picker for a result; its intent is kept so the result can be
        // delivered back to that same request.
        Intent pick = shadowOf(members).getNextStartedActivityForResult().intent;
        AddMemberActivity picker = Robolectric.buildActivity(AddMemberActivity.class, pick).setup().get();
        RecyclerView family = picker.findViewById(R.id.rv_member);
        // One row is expected though the family lists two uids; the owner, already a member, is
        // the one left out, as the later check on carol bears out.
        ChatTestSession.waitFor(() -> ((AddTeamMemberAdapter) family.getAdapter()).getData().size() == 1);
        View screen = picker.getWindow().getDecorView();
        // The search box is only checked, not used.
        ChatTestSession.tappable(screen, R.id.ll_search);
        assertTrue("the member's pick mark has a size", AccountTestSession.tappable(family.getChildAt(0).findViewById(R.id.fl_member_add_layout)));
        // Tapping the row's layout picks carol; the confirm button's text is checked before it is
        // pressed.
        family.getChildAt(0).findViewById(R.id.ll_member_layout).performClick();
        Button confirm = ChatTestSession.tappable(screen, R.id.btn_confirm);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // The picker's result code and intent are handed to the list by hand, matched to the same
        // pick intent.
        shadowOf(members).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ChatTestSession.waitFor(() -> adapter.getData().size() == 2);

        // Carol comes second in the list, after the owner.
        assertEquals(carol, adapter.getData().get(1).getUid());
        // The server's member list, fetched with page "1", must also count two.
        assertEquals(2, ChatTestSession.await(TeamModel.get().getTeamMemberList(teamId, "1")).getCount());
    }

    /**
     * Seeds one received message, clears it from the info screen's dialog and expects both the
     * toast and an empty local store.
     */
    @Test
    public void clearsTheChatHistory() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003315");
        long bob = server.auth.signUp("13800003316", "pw-13800003316");
        String teamId = ChatTestSession.createTeam("Club", bob);
        ChatTestSession.receive(teamId, SessionTypeEnum.Team, String.valueOf(bob), "hello team");
        // One stored message before clearing gives the later zero its meaning.
        assertEquals(1, ChatTestSession.stored(teamId, SessionTypeEnum.Team).size());

        NimTeamManagementActivity manage = ChatTestSession.open(NimTeamManagementActivity.class,
                from -> NimTeamManagementActivity.start(from, teamId));
        // The clear row opens a dialog whose ll_more container holds its choices; its first child
        // is the clear action.
        ChatTestSession.tappable(manage.getWindow().getDecorView(), R.id.rl_clear_chat_history).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_more)).getChildAt(0).performClick();

        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChatTestSession.stored(teamId, SessionTypeEnum.Team).size());
    }

    /**
     * Removes bob through the member list and checks the removal in the adapter, the list's
     * header, the server and the IM SDK.
     */
    @Test
    public void ownerRemovesAMember() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003311");
        long bob = server.auth.signUp("13800003312", "pw-13800003312");
        String teamId = ChatTestSession.createTeam("Club", bob);

        TeamMemberListActivity members = openMembers(teamId, R.id.rl_team_member_count);
        // ic_family_remove_person is the picture of the remove operation, so bob is the one
        // confirmed for removal.
        TeamMemberListAdapter adapter = operateOnSecond(members, R.drawable.ic_family_remove_person);
        ChatTestSession.waitFor(() -> adapter.getData().size() == 1);

        // The header counts with full-width parentheses, 成员（1）, checked as the user reads it.
        assertEquals("成员（1）", ((TextView) members.findViewById(R.id.empty_hint_text)).getText().toString());
        assertEquals(1, ChatTestSession.await(TeamModel.get().getTeamMemberList(teamId, "1")).getCount());
        // The IM SDK's own team record must also drop to one member, not only the server.
        assertEquals(1, NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount());
    }

    /**
     * Opens two fresh member lists in turn, from the manager row and then the mute row, and
     * confirms one operation on bob in each.
     */
    @Test
    public void ownerMakesAManagerAndMutesAMember() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003317");
        long bob = server.auth.signUp("13800003318", "pw-13800003318");
        String teamId = ChatTestSession.createTeam("Club", bob);

        TeamMemberListAdapter managers = operateOnSecond(openMembers(teamId, R.id.rl_set_team_managers), R.drawable.ic_family_add_manager);
        // Once the manager operation is confirmed, bob's role in the list must read 2, the value
        // the server check below also expects.
        ChatTestSession.waitFor(() -> managers.getData().get(1).getRole() == 2);
        TeamMemberListAdapter muting = operateOnSecond(openMembers(teamId, R.id.rl_team_mute_member), R.drawable.ic_family_add_mute);
        // isDisable is the flag the list must show once the mute is confirmed.
        ChatTestSession.waitFor(() -> muting.getData().get(1).isDisable());

        List<TeamMemberInfo> members = ChatTestSession.await(TeamModel.get().getTeamMemberList(teamId, "1")).getMemberList();
        assertEquals(bob, members.get(1).getUid());
        assertEquals(2, members.get(1).getRole());
        assertTrue(members.get(1).isDisable());
        // The team's manager count must rise to one on the server.
        assertEquals(1, ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)).getManagerCount());
    }

    @Test
    public void aMemberQuitsTheTeam() {
        TestServer server = ChatTestSession.startServer();
        // The owner is only signed up, not logged in; the logged-in user is the member, so the
        // info screen offers 退出群聊.
        String[] owner = AccountTestSession.signUp(server, "13800003360");
        long me = ChatTestSession.logIn(server, "13800003361");
        String teamId = ownersTeam(server, owner, me);

        confirmAction(manage(teamId, "退出群聊"));

        assertTrue(ShadowToast.showedToast("退出成功"));
        // The IM team keeps one member, the owner, while the user's own joined list becomes empty.
        assertEquals(1, NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount());
        assertTrue(ChatTestSession.await(TeamModel.get().queryJoin()).isEmpty());
    }

    /**
     * Dissolving as the owner must end with a toast, no joined teams and no IM members.
     */
    @Test
    public void ownerDissolvesTheTeam() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003362");
        long bob = server.auth.signUp("13800003363", "pw-13800003363");
        String teamId = ChatTestSession.createTeam("Club", bob);

        confirmAction(manage(teamId, "解散群聊"));

        assertTrue(ShadowToast.showedToast("删除成功"));
        assertTrue(ChatTestSession.await(TeamModel.get().queryJoin()).isEmpty());
        // A dissolved team reports zero IM members, unlike quitting, which leaves the owner.
        assertEquals(0, NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount());
    }

    /** The owner turns join verification on from the team's chat: the server keeps it and the row says so. */
    @Test
    public void ownerTurnsJoinVerificationOn() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003364");
        String teamId = ChatTestSession.createTeam("Club");
        // Opening the chat sets the team model's current team; the wait makes sure it is this team
        // before the info screen opens.
        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        ChatTestSession.waitFor(() -> TeamModel.get().getCurrentTeamInfo() != null
                && teamId.equals(TeamModel.get().getCurrentTeamInfo().getTid()));

        NimTeamManagementActivity manage = manage(teamId, "解散群聊");
        // the join verification row: its label, the way of joining, and the switch
        ViewGroup row = (ViewGroup) ChatTestSession.tappable(manage.getWindow().getDecorView(), R.id.tv_team_join_auth).getParent();
        // The switch is looked up by type inside the row that holds the join auth label, reached
        // through that label's parent.
        IOSSwitchView verify = AccountTestSession.find(row, IOSSwitchView.class);
        // A layout check: the switch must have a width and must be no taller than its row.
        assertTrue("the switch fits its row", verify.getWidth() > 0 && verify.getHeight() <= row.getHeight());
        verify.performClick();
        // The row's second child shows the way of joining; it must change to the verification-on
        // text.
        TextView joining = (TextView) row.getChildAt(1);
        ChatTestSession.waitFor(() -> manage.getString(R.string.text_team_join_auth_on).contentEquals(joining.getText()));
        assertTrue(ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)).isVerify());
        // The chat underneath must still be open after the change.
        assertEquals(false, chat.isFinishing());
    }

    /** The owner turns join verification on from a team's info that no team chat opened before (as a hall team's chat opens it). */
    @Test
    public void ownerTurnsJoinVerificationOnWithNoChatOpen() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003371");
        String teamId = ChatTestSession.createTeam("Club");
        // Clearing the current team info reproduces a screen reached without any chat having set
        // it.
        TeamModel.get().setCurrentTeamInfo(null);

        NimTeamManagementActivity manage = manage(teamId, "解散群聊");
        // The binding is taken from the content view's root, so the switch and its label are
        // reached by field, not by id.
        ActivityTeamManagementBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) manage.findViewById(android.R.id.content)).getChildAt(0));
        page.switchTeamVerify.performClick();
        ChatTestSession.waitFor(() -> manage.getString(R.string.text_team_join_auth_on).contentEquals(page.tvTeamJoinAuth.getText()));
        assertTrue(ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)).isVerify());
    }

    /**
     * A manager opens the team's info from its chat, with join verification on and the team's notices off: the page
     * shows both switches on and no verification update is refused (the server lets only the owner change the
     * verification, and its refusal shows as a toast).
     */
    @Test
    public void aManagerOpensTheTeamInfoAndSendsNothing() {
        TestServer server = ChatTestSession.startServer();
        String[] owner = AccountTestSession.signUp(server, "13800003368");
        long me = ChatTestSession.logIn(server, "13800003369");
        // The owner creates the team with verify true among the extra fields, so verification
        // starts on.
        String teamId = ownersTeam(server, owner, me, "verify", "true");
        // The owner promotes the user through the server, not the app, before the user opens
        // anything.
        ChatTestSession.post(server, "family/team/manager", "ticket", owner[1], "teamId", teamId,
                "account", String.valueOf(me), "isManager", "true");
        // The user mutes the team's notifications before the screen opens; the notify switch must
        // still come up on.
        ChatTestSession.await(TeamModel.get().muteNotification(teamId, String.valueOf(me), true));
        ChatTestSession.open(NimTeamMessageActivity.class, from -> NimTeamMessageActivity.start(from, teamId));
        ChatTestSession.waitFor(() -> TeamModel.get().getCurrentTeamInfo() != null
                && teamId.equals(TeamModel.get().getCurrentTeamInfo().getTid()));

        NimTeamManagementActivity manage = manage(teamId, "退出群聊");
        ActivityTeamManagementBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) manage.findViewById(android.R.id.content)).getChildAt(0));
        // a switch that sent its update stays disabled until the answer
        ChatTestSession.waitFor(() -> page.switchMessageNotify.isOn() && page.switchTeamVerify.isOn()
                && page.switchMessageNotify.isEnabled() && page.switchTeamVerify.isEnabled());

        assertNull(ShadowToast.getLatestToast());
    }

    /** The owner changes the team's icon with a picture from the gallery: it is uploaded and the server keeps it. */
    @Test
    public void ownerChangesTheTeamIcon() throws IOException {
        // Uploads a picked gallery file as the team icon and polls the server until the team
        // points at it.
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003365");
        String teamId = ChatTestSession.createTeam("Club");

        NimTeamManagementActivity manage = manage(teamId, "解散群聊");
        ChatTestSession.tappable(manage.getWindow().getDecorView(), R.id.rl_team_icon).performClick();
        // 本地相册 is the gallery choice of the dialog the icon row opens.
        RoomTestSession.choose("本地相册");
        ShadowActivity.PermissionsRequest ask = shadowOf(manage).getLastRequestedPermission();
        // A permission request may or may not have been made; when one was, the app is granted it
        // and the result callback is called by hand.
        if (ask != null) {
            // the user allows what the gallery asks for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            manage.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        ShadowActivity.IntentForResult pick = shadowOf(manage).getNextStartedActivityForResult();
        // The gallery is reached with ACTION_PICK; that intent is the key for the result delivered
        // below.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("team", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picked picture is a small temporary .jpg file written here.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        }
        // RESULT_OK with a file Uri is the shape of reply a picker gives.
        shadowOf(manage).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The logged-in owner's ticket comes from the cached ticket info, first entry, for the
        // server query.
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        // String.valueOf on the JSON element keeps its quotes, which is why the expected prefix
        // opens with one; the poll ends once icon starts with the server's files path.
        ChatTestSession.waitFor(() -> String.valueOf(ChatTestSession.post(server, "family/team/info", "teamId", teamId,
                "ticket", ticket).get("icon")).startsWith("\"" + server.baseUrl() + "files/"));
    }

    @Test
    public void ownerSearchesAMember() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800008331");
        String[] bob = AccountTestSession.signUp(server, "13800008332");
        // Only bob gets the nick Bob; carol keeps her default, so searching Bob must match a
        // single member.
        AccountTestSession.post(server, "user/v2/update", "nick", "Bob", "ticket", bob[1]);
        long carol = server.auth.signUp("13800008333", "pw-13800008333");
        String teamId = ChatTestSession.createTeam("Club", Long.parseLong(bob[0]), carol);

        TeamMemberListActivity members = openMembers(teamId, R.id.rl_team_member_count);
        // The search action is found like the add action, by its drawable; clicking inside the
        // loop clicks every action that matches.
        for (View v : members.findViewById(R.id.title_bar).getTouchables()) {
            if (v.getTag() instanceof TitleBar.Action && ((TitleBar.Action) v.getTag()).getDrawable() == R.drawable.ic_family_search) v.performClick();
        }
        // The list starts the search for a result, and the search screen is built from that
        // intent.
        TeamMemberSearchListActivity search = Robolectric.buildActivity(TeamMemberSearchListActivity.class,
                shadowOf(members).getNextStartedActivityForResult().intent).setup().get();
        View screen = search.getWindow().getDecorView();
        ChatTestSession.<TextView>tappable(screen, R.id.search_edit).setText("Bob");
        // empty_text serves as the search button here and must read 搜索.
        TextView go = ChatTestSession.tappable(screen, R.id.empty_text);
        assertEquals("搜索", go.getText().toString());
        ImageView back = screen.findViewById(R.id.back_icon);
        // The back icon must be a bitmap no wider than its view, so it shows whole.
        assertTrue("back shows its picture (返回) whole", back.getDrawable() instanceof BitmapDrawable
                && back.getDrawable().getIntrinsicWidth() <= back.getWidth());
        go.performClick();
        // the list shows its header and the one member found, under the search bar
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Two items: a header row and the one match.
        ChatTestSession.waitFor(() -> found.getAdapter().getItemCount() == 2);
        TextView nick = ChatTestSession.layOut(screen).findViewById(R.id.tv_name);
        assertEquals("Bob", nick.getText().toString());
        // The found row must be visible and the list must sit below the search button.
        assertTrue("the member shows below the search bar", nick.isShown() && ChatTestSession.below(screen, R.id.recycler_view, R.id.empty_text));

        // a nick that no member has: the page says so, over Bob's row
        ((TextView) search.findViewById(R.id.search_edit)).setText("Zed");
        go.performClick();
        // no_data_text only exists after the empty search, so it is awaited before the screen is
        // laid out.
        ChatTestSession.waitFor(() -> search.findViewById(R.id.no_data_text) != null);
        TextView none = ChatTestSession.layOut(screen).findViewById(R.id.no_data_text);
        View page = (View) none.getParent();
        assertEquals("暂无数据", none.getText().toString());
        // The no-data page must have a background and the list's full height, so it covers Bob's
        // earlier row.
        assertTrue("the page hides the old rows", page.getBackground() != null && page.getHeight() == found.getHeight());
    }
}
