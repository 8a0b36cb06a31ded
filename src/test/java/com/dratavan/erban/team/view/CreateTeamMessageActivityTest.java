package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Team chat: a family member creates a team with a name on the create screen, opens the team's chat
 * where a member has written, and sends a text; the server holds the team and the IM the message.
 * The user logs out at the end, as the app does, which forgets their family.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamMessageActivityTest {

    @After
    public void logOut() {
        // The app forgets the log-in before it tells the server (which only knows sessions with an access token).
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void createdTeamChatSendsText() {
        TestServer server = ChatTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800003301", "Ann");
        server.games.addFamily("team3-family", "Family", uid);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800003301", "Ann");
        GamesTestSession.waitForFamily("team3-family");

        CreateTeamMessageActivity create = ChatTestSession.open(CreateTeamMessageActivity.class,
                CreateTeamMessageActivity::launch);
        ((EditText) create.findViewById(R.id.edit_text)).setText("Weekend");
        ChatTestSession.tappable(create.getWindow().getDecorView(), R.id.confirm_button).performClick();
        ChatTestSession.waitFor(create::isFinishing);

        List<TeamInfo> joined = ChatTestSession.await(TeamModel.get().queryJoin());
        assertEquals(1, joined.size());
        assertEquals("Weekend", joined.get(0).getName());
        String teamId = joined.get(0).getTid();

        String peer = String.valueOf(server.auth.signUp("13800003302", "pw-13800003302"));
        ChatTestSession.await(TeamModel.get().addMemberToTeam(teamId, new String[]{peer}));
        ChatTestSession.receive(teamId, SessionTypeEnum.Team, peer, "hello team");

        ChatTestSession.reply(ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId)), "see you all");

        List<IMMessage> stored = ChatTestSession.stored(teamId, SessionTypeEnum.Team);
        assertEquals(2, stored.size());
        assertEquals("see you all", stored.get(1).getContent());
    }

    /** A name typed on past 15 characters turns the create button off. */
    @Test
    public void overLongNameTurnsCreateOff() {
        TestServer server = ChatTestSession.startServer();
        AccountTestSession.logIn(server, "13800003303", "Ann");

        CreateTeamMessageActivity create = ChatTestSession.open(CreateTeamMessageActivity.class,
                CreateTeamMessageActivity::launch);
        EditText name = create.findViewById(R.id.edit_text);
        name.setText("Weekend");
        name.append(" in the hills");
        assertFalse(create.findViewById(R.id.confirm_button).isEnabled());
    }
}
