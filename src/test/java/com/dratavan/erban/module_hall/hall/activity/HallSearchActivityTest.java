/*
 * Drives inviting a user into a hall from the hall's search screen against the fake server.
 * Another user is seeded and the hall owner logs in. The test starts the search screen through its
 * starter, types part of that user's nick and taps search. It then waits for the results
 * fragment's list to hold exactly one row, taps that row's "邀请" and confirms. Finally it checks
 * that the server's invited list for hall 13 holds only that user.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.search.SearchDetailFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The hall's owner searches a user from the hall's menu (member joining) and invites it into the hall, tapping
 * 搜索 and the found user's 邀请 as they show.
 */
@RunWith(RobolectricTestRunner.class)
public class HallSearchActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerInvitesAFoundUser() {
        String[] guest = CommunityTestSession.otherUser(server, "13800002372", "路人甲");
        GamesTestSession.logInHallOwner(server, "13800002371", 13, "邀请厅");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HallSearchActivity.start(from, 9);
        HallSearchActivity search = Robolectric.buildActivity(HallSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("路人");
        View screen = search.getWindow().getDecorView();
        ChatTestSession.tappable(screen, R.id.tv_search).performClick();
        // A one-element array lets the lambda pass the found list out.
        RecyclerView[] rows = new RecyclerView[1];
        // The results fragment is added asynchronously; each poll scans the fragments for a
        // SearchDetailFragment with a view, and the wait ends when its list holds exactly one row.
        GamesTestSession.waitFor(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchDetailFragment && f.getView() != null) {
                    rows[0] = f.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
                }
            }
            return rows[0] != null && rows[0].getAdapter().getItemCount() == 1;
        });
        TextView invite = ChatTestSession.tappable(screen, R.id.stv_op);
        assertEquals("邀请", invite.getText().toString());
        invite.performClick();
        // Confirms the invite through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // The invite request is asynchronous, so the test waits for the server to record it before
        // checking the exact list.
        GamesTestSession.waitFor(() -> !server.halls.invited(13).isEmpty());
        assertEquals(Collections.singletonList(Long.parseLong(guest[0])), server.halls.invited(13));
    }
}
