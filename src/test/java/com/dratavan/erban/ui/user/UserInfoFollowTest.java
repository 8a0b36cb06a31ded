package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.relation.AttentionListActivity;
import com.dratavan.erban.ui.relation.adapter.AttentionListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another user's page shows that user; following from it makes the server record the follow, and my attention list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoFollowTest extends ServerTest {

    @Test
    public void followFromTheirPage() {
        String[] other = AccountTestSession.signUp(server, "13800000032");
        AccountTestSession.post(server, "user/v2/update", "nick", "idol", "ticket", other[1]);
        long me = AccountTestSession.logIn(server, "13800000031", "fan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        UserInfoActivity.Starter.start(main, Long.parseLong(other[0]));
        Intent open = shadowOf(main).getNextStartedActivity();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick);
        waitFor(() -> "idol".equals(nick.getText().toString()));

        TextView follow = page.findViewById(R.id.attention_layout);
        waitFor(() -> page.getString(R.string.attention).equals(follow.getText().toString()));
        follow.performClick();
        waitFor(() -> page.getString(R.string.already_attention).equals(follow.getText().toString()));
        assertTrue(AccountTestSession.post(server, "fans/islike", "uid", String.valueOf(me),
                "isLikeUid", other[0]).get("data").getAsBoolean());

        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(Long.parseLong(other[0]), ((AttentionListAdapter) rows.getAdapter()).getData().get(0).getUid());
    }
}
