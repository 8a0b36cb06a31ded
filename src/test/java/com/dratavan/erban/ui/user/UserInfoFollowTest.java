/*
 * Signs up the other user, gives them the nick "idol" on the server, logs in as "fan", and opens
 * the other user's page from MainActivity. A FollowState subscriber, registered before the page is
 * built, records which uid the last IsLikedEvent named, so the test can wait for the page's own
 * follow-state answer before tapping. After the tap it checks the button text and asks the
 * server's fans/islike whether the follow is stored. It then builds the attention list and expects
 * the other user there first.
 */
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
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        // logIn returns the logged-in uid, which is later used to ask the server about the follow.
        long me = AccountTestSession.logIn(server, "13800000031", "fan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        UserInfoActivity.Starter.start(main, Long.parseLong(other[0]));
        Intent open = shadowOf(main).getNextStartedActivity();
        FollowState followState = new FollowState();
        // Registered before the page is built, so an IsLikedEvent posted during setup is not
        // missed.
        EventBus.getDefault().register(followState);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick);
        waitFor(() -> "idol".equals(nick.getText().toString()));

        // the button's state has come (the answer of the page's isPraised, its IsLikedEvent) before the user taps it: a tap
        // before would have that answer, asked before the follow, overwrite 已关注
        TextView follow = page.findViewById(R.id.attention_layout);
        waitFor(() -> followState.of == Long.parseLong(other[0]));
        // Unregistered once it has served, so it does not stay on the shared default EventBus for
        // later tests.
        EventBus.getDefault().unregister(followState);
        assertEquals(page.getString(R.string.attention), follow.getText().toString());
        follow.performClick();
        waitFor(() -> page.getString(R.string.already_attention).equals(follow.getText().toString()));
        // Checks the server separately from the button, because the button text alone does not
        // prove the follow was stored.
        assertTrue(AccountTestSession.post(server, "fans/islike", "uid", String.valueOf(me),
                "isLikeUid", other[0]).get("data").getAsBoolean());

        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously; the only followed user here must be row 0.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(Long.parseLong(other[0]), ((AttentionListAdapter) rows.getAdapter()).getData().get(0).getUid());
    }

    /** Tells whose follow state last came. */
    public static class FollowState {
        /**
         * Written by the subscriber and read by waitFor's condition; volatile makes each write
         * visible to a reader on another thread.
         */
        volatile long of;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onIsLiked(IsLikedEvent event) {
            // Only the uid is kept, so waiting on it shows that the answer for that user has come,
            // whatever its value.
            of = event.likedUid;
        }
    }
}
