/*
 * Checks the hall member search screen under Robolectric against the test server that ServerTest
 * provides. Each test registers members and logs in as the owner of a hall holding them. It then
 * starts MemberSearchActivity from a bare host activity, builds the screen from the intent the
 * host recorded, types a query and clicks the search button. One test checks the single result's
 * uid and nick in the adapter; the other clicks the found row and checks the profile intent it
 * starts.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hall's owner searches its members by nick from the hall page's search. */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchActivityTest extends ServerTest {

    @After
    public void stop() {
        // Subscribing is what runs the logout; its result and any error are both dropped, so a
        // failed logout does not fail the test.
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerFindsAMemberByNick() {
        long red = GamesTestSession.named(server, "13800002352", "小红");
        long blue = GamesTestSession.named(server, "13800002353", "阿蓝");
        // Hall 11 holds both users, so the query below has to tell them apart.
        GamesTestSession.logInHallOwner(server, "13800002351", 11, "星河厅", red, blue);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started intent on the host instead of opening it; the next line
        // builds the real screen from that intent.
        MemberSearchActivity.start(from);
        MemberSearchActivity search = Robolectric.buildActivity(MemberSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(" 红 ");
        // The query is sent with spaces around it, and the assertions below expect it to still
        // find 小红.
        search.findViewById(R.id.tv_search).performClick();

        GroupMemberListAdapter found = (GroupMemberListAdapter) ((RecyclerView)
                search.findViewById(com.xuanyi.accompany.R.id.recycler_view)).getAdapter();
        // The result arrives after the click, so the test waits for it; exactly one row shows that
        // 阿蓝 is left out.
        GamesTestSession.waitFor(() -> found.getData().size() == 1);
        assertEquals(red, found.getData().get(0).getUid());
        assertEquals("小红", found.getData().get(0).getNick());
    }

    @Test
    public void foundMembersRowOpensItsProfile() {
        long red = GamesTestSession.named(server, "13800002355", "小红");
        GamesTestSession.logInHallOwner(server, "13800002354", 12, "晚风厅", red);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MemberSearchActivity.start(from);
        MemberSearchActivity search = Robolectric.buildActivity(MemberSearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("红");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // layOut runs a layout pass so the found row exists as a child view before it is clicked;
        // counting children rather than adapter items makes sure of that.
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(list).getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.ll_member).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // With a default of 0, a missing userId extra fails the comparison with the member's uid.
        assertEquals(red, profile.getLongExtra("userId", 0));
    }
}
