package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hall's owner opens the remove-members screen from the hall's menu and removes a member. */
@RunWith(RobolectricTestRunner.class)
public class RemoveMemberListActivityTest {

    private final TestServer server = GamesTestSession.startServer();

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
        AccountTestSession.stopServer(server);
    }

    @Test
    public void ownerRemovesAMember() {
        long red = named(server, "13800002342", "小红");
        long green = named(server, "13800002343", "小绿");
        long owner = GamesTestSession.logInHallOwner(server, "13800002341", 10, "晨光厅", red, green);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RemoveMemberListActivity.start(from);
        RemoveMemberListActivity remove = Robolectric.buildActivity(RemoveMemberListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = remove.findViewById(R.id.recycler_view);
        GroupMemberListAdapter adapter = (GroupMemberListAdapter) rows.getAdapter();
        GamesTestSession.waitFor(() -> adapter.getData().size() == 3);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_remove).getVisibility());
        rows.getChildAt(1).findViewById(R.id.iv_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        GamesTestSession.waitFor(() -> adapter.getData().size() == 2);

        List<String> nicks = new ArrayList<>();
        for (MemberInfo m : adapter.getData()) nicks.add(m.getNick());
        assertEquals(Arrays.asList("厅主", "小绿"), nicks);
        assertEquals(Arrays.asList(green), server.games.hallMembers(10, 3));
    }

    /** Another user, signed up with the nick set. */
    private static long named(TestServer server, String phone, String nick) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", nick, "ticket", user[1]);
        return Long.parseLong(user[0]);
    }
}
