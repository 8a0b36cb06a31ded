/*
 * Opens a hall screen as a visitor, without extending ServerTest. Each test starts its own test
 * server, logs in, and seeds a hall with an owner and a member, then stops the server at its end.
 * The first test starts ModuleHallActivity directly and checks the title, the id line, the member
 * count and the members' nicks in order. The second test certifies the visitor and reaches the
 * hall through a member's UserInfoActivity hall row. It then clicks apply and checks both the
 * toast and the server's list of applicants.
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
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A user opens another user's hall (as from their profile): the hall's name and id and its members show. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHallActivityTest {

    @Test
    public void showsTheHallAndItsMembers() {
        // This class does not inherit a server, so each test makes one here and stops it itself.
        TestServer server = GamesTestSession.startServer();
        GamesTestSession.logIn(server, "13800002311");
        long owner = GamesTestSession.named(server, "13800002312", "厅主阿明");
        long member = GamesTestSession.named(server, "13800002313", "小红");
        // Hall 7 is seeded with owner first and then member; the nick list asserted below follows
        // that order.
        server.games.addHall(7, "星光厅", owner, member);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes hall id 7 and the owner's uid twice; the host only records the intent, which the
        // next lines turn into the screen.
        ModuleHallActivity.startHallActivity(from, 7, owner, owner);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ModuleHallActivity hall = Robolectric.buildActivity(ModuleHallActivity.class, intent).setup().get();
        RecyclerView list = hall.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        GroupMemberListAdapter adapter = (GroupMemberListAdapter) list.getAdapter();
        TextView title = hall.findViewById(R.id.tv_title);
        // The members and the title are awaited together, since the test does not assume which one
        // loads first.
        GamesTestSession.waitFor(() -> adapter.getData().size() == 2 && "星光厅".contentEquals(title.getText()));

        // The id line is the label followed by the hall id 7.
        assertEquals("公会ID:7", ((TextView) hall.findViewById(R.id.tv_hall_id)).getText().toString());
        // The count 2 in the heading matches the two seeded users.
        assertEquals("成员列表（2人）", ((TextView) hall.findViewById(R.id.tv_count)).getText().toString());
        List<String> nicks = new ArrayList<>();
        for (MemberInfo m : adapter.getData()) nicks.add(m.getNick());
        assertEquals(Arrays.asList("厅主阿明", "小红"), nicks);
        server.stop();
    }

    /** From a hall member's user page a certified user opens their hall (会客厅) and applies to join it. */
    @Test
    public void applyingToJoinAHallFromAMembersPage() {
        TestServer server = GamesTestSession.startServer();
        long me = AccountTestSession.logIn(server, "13800002314", "访客");
        // After the certification, the current user's info is refreshed and awaited so that the
        // app sees the certified state before the apply button is used.
        server.user.certify(me);
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());
        long owner = GamesTestSession.named(server, "13800002315", "厅主阿亮");
        long member = GamesTestSession.named(server, "13800002316", "小蓝");
        server.games.addHall(8, "月光厅", owner, member);

        // The profile opened is the member's, not the owner's, so the hall row has to come from
        // the member belonging to hall 8.
        UserInfoActivity page = AccountTestSession.open(UserInfoActivity.class, from -> UserInfoActivity.Starter.start(from, member));
        View row = page.findViewById(R.id.ll_hall);
        GamesTestSession.waitFor(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        ModuleHallActivity hall = Robolectric.buildActivity(ModuleHallActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View apply = hall.findViewById(R.id.tv_apply_hall);
        // The apply button only becomes visible after the hall loads, so the test waits before
        // clicking it.
        GamesTestSession.waitFor(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();

        GamesTestSession.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the logged-in visitor has applied to hall 8.
        assertEquals(Arrays.asList(me), server.halls.applicants(8));
        server.stop();
    }
}
