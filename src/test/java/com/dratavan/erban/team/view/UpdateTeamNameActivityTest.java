package com.dratavan.erban.team.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.team.model.TeamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The team's owner renames the team: the new name is saved, the screen closes and the team's chat shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateTeamNameActivityTest {

    @Test
    public void ownerRenamesTeam() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800000051");
        String teamId = ChatTestSession.createTeam("Friends");
        NimTeamMessageActivity chat = ChatTestSession.open(NimTeamMessageActivity.class,
                from -> NimTeamMessageActivity.start(from, teamId));
        ChatTestSession.waitFor(() -> "Friends(1人)".contentEquals(chat.getTitle()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateTeamNameActivity.class)
                .putExtra("EXTRA_TEAM_ID", teamId);
        UpdateTeamNameActivity activity = Robolectric.buildActivity(UpdateTeamNameActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_content_team_name)).setText("Best friends");
        findText(activity.findViewById(R.id.title_bar), activity.getString(R.string.text_save)).performClick();
        ChatTestSession.waitFor(activity::isFinishing);

        assertEquals("Best friends", ChatTestSession.await(TeamModel.get().getTeamInfo(teamId)).getName());
        // the IM's team has the new name too: the open chat's title shows it
        ChatTestSession.waitFor(() -> "Best friends(1人)".contentEquals(chat.getTitle()));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
