package com.dratavan.erban.team.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team's chat: a member muted in the team (禁言) can't write there, and 解禁 gives the input back. */
@RunWith(RobolectricTestRunner.class)
public class NimTeamMessageActivityTest {

    @Test
    public void aMutedMemberWritesAgainOnceUnmuted() {
        TestServer server = ChatTestSession.startServer();
        String[] owner = AccountTestSession.signUp(server, "13800003366");
        long me = ChatTestSession.logIn(server, "13800003367");
        String teamId = ChatTestSession.post(server, "family/team/create", "ticket", owner[1], "name", "Club",
                "members", String.valueOf(me)).get("data").getAsString();

        ChatTestSession.post(server, "family/team/member/mute", "ticket", owner[1], "teamId", teamId,
                "account", String.valueOf(me), "mute", "true");
        assertFalse(send(teamId).isEnabled());
        ChatTestSession.post(server, "family/team/member/mute", "ticket", owner[1], "teamId", teamId,
                "account", String.valueOf(me), "mute", "false");
        assertTrue(send(teamId).isEnabled());
    }

    /** The team's chat as the app opens it, once the server's answer on chatting there came; gives its send button. */
    private static View send(String teamId) {
        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        TextView limit = chat.findViewById(R.id.tv_chat_limit);
        ChatTestSession.waitFor(() -> limit.getText().toString().contains("魅力等级≥"));
        return chat.findViewById(R.id.nim_input_send);
    }
}
