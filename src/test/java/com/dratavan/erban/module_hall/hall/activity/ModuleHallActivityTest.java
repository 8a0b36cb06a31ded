package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A user opens another user's hall (as from their profile): the hall's name and id and its members show. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHallActivityTest {

    @Test
    public void showsTheHallAndItsMembers() {
        TestServer server = GamesTestSession.startServer();
        GamesTestSession.logIn(server, "13800002311");
        long owner = GamesTestSession.named(server, "13800002312", "厅主阿明");
        long member = GamesTestSession.named(server, "13800002313", "小红");
        server.games.addHall(7, "星光厅", owner, member);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleHallActivity.startHallActivity(from, 7, owner, owner);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ModuleHallActivity hall = Robolectric.buildActivity(ModuleHallActivity.class, intent).setup().get();
        RecyclerView list = hall.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        GroupMemberListAdapter adapter = (GroupMemberListAdapter) list.getAdapter();
        TextView title = hall.findViewById(R.id.tv_title);
        GamesTestSession.waitFor(() -> adapter.getData().size() == 2 && "星光厅".contentEquals(title.getText()));

        assertEquals("公会ID:7", ((TextView) hall.findViewById(R.id.tv_hall_id)).getText().toString());
        assertEquals("成员列表（2人）", ((TextView) hall.findViewById(R.id.tv_count)).getText().toString());
        List<String> nicks = new ArrayList<>();
        for (MemberInfo m : adapter.getData()) nicks.add(m.getNick());
        assertEquals(Arrays.asList("厅主阿明", "小红"), nicks);
        server.stop();
    }
}
