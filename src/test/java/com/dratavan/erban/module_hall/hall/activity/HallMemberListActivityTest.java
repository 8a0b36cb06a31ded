/*
 * Checks a hall's member list screen, opened directly by an Intent carrying the hall's id and
 * name. The owner logs in and hall 26 is seeded with the owner and one other member. The test
 * waits for the server's count, lays out the rows, and checks the second row's nick and ID text.
 * Tapping that row must start the profile screen with that member's id.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hall's member list (nothing in the app starts this screen; opened by its Intent with the hall's id and name):
 * the server's count and each member show, and a member's row opens its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class HallMemberListActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void showsTheMembersAndOpensOne() {
        String[] red = CommunityTestSession.otherUser(server, "13800002512", "小红");
        long owner = GamesTestSession.logIn(server, "13800002511");
        server.games.addHall(26, "成员厅", owner, Long.parseLong(red[0]));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // hallId goes in as a long and hallName as a string; these extras are what the screen
        // reads.
        Intent open = new Intent(from, HallMemberListActivity.class).putExtra("hallId", 26L).putExtra("hallName", "成员厅");
        HallMemberListActivity list = Robolectric.buildActivity(HallMemberListActivity.class, open).setup().get();
        TextView count = list.findViewById(R.id.tv_hall_member_num);
        // "2" counts the owner and the other member.
        GamesTestSession.waitFor(() -> "2".contentEquals(count.getText()));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Laying out the list creates the row views that getChildAt reads.
        GamesTestSession.layout(rows);
        // Index 1 is the other member's row, as the nick check confirms.
        View row = rows.getChildAt(1);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_nick)).getText().toString());
        // The ID line is "ID:" followed by the member's uid string.
        assertEquals("ID:" + red[0], ((TextView) row.findViewById(R.id.tv_erban_no)).getText().toString());
        row.findViewById(R.id.ll_member).performClick();
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the member's uid as a long under "userId"; the default 0 would fail
        // the check.
        assertEquals(Long.parseLong(red[0]), profile.getLongExtra("userId", 0));
    }
}
