/*
 * Checks the fans and attention lists that open from the Me tab, with a fresh server for each test
 * from ServerTest. The helpers set up relations straight on the server: user signs up a phone and
 * gives it a nick, and follow makes one user follow another. Only then does the test log in the
 * user under test. openFromMeTab builds a main screen, taps a count on its Me tab and returns the
 * recorded intent. The test builds the list page from that intent, and rowsThenTapFirst checks
 * each row's nick in order and follows the first row to a user page. Two further tests cover
 * rebuilding the fans page and pulling an empty attention list.
 */
package com.dratavan.erban.ui.relation;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.home.fragment.MeFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The fans and attention lists, opened from the "Me" tab: they show those users, and a row opens that user's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationListsTest extends ServerTest {

    /** A signed-up user with a nick; gives {uid, ticket}. */
    private String[] user(String phone, String nick) {
        // signUp gives the pair {uid, ticket}; the update is sent with that ticket so it applies
        // to the new user.
        String[] u = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", nick, "avatar", "a.png", "ticket", u[1]);
        return u;
    }

    private void follow(String[] fan, long target) {
        // Both ids go as strings in the form. With type 1 the fan follows the target, authorised
        // by the fan's ticket.
        AccountTestSession.post(server, "fans/like", "uid", fan[0], "likedUid", String.valueOf(target), "type", "1", "ticket", fan[1]);
    }

    /** Taps the count on the Me tab; gives the page it opens. */
    private Intent openFromMeTab(int count) {
        // A new main screen is built on each call. Intents it started on its own are cleared, so
        // the next recorded intent comes from the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = AccountTestSession.meTab(main);
        shadowOf(main).clearNextStartedActivities();
        android.view.ViewGroup tap = me.getView().findViewById(count);
        // The count is a ViewGroup, and its child at index 1 is the name under the count; both
        // must have a size for the tap to be a real one.
        assertTrue("the count and its name have a size", AccountTestSession.tappable(tap) && AccountTestSession.tappable(tap.getChildAt(1)));
        tap.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits for the rows' nicks, taps the first row and gives the uid of the page that opens. */
    @SuppressWarnings("unchecked")
    private long rowsThenTapFirst(android.app.Activity list, RecyclerView rows, String... nicks) {
        // Waits until the adapter exists and its data holds exactly one entry per expected nick.
        // The cast assumes the list uses a BaseQuickAdapter.
        waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == nicks.length);
        assertTrue("every row shows on one screen", ChatTestSession.rowsShown(rows) >= nicks.length);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        View first = null;
        for (int i = 0; i < nicks.length; i++) {
            // A holder is created and bound for each position here, so each row's nick is read
            // from its own bound view in adapter order.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            assertEquals(nicks[i], ((TextView) row.itemView.findViewById(R.id.tv_userName)).getText().toString());
            if (i == 0) first = row.itemView;
        }
        // The click goes to the first bound row. The user page it opens is recorded on the list
        // activity.
        first.findViewById(R.id.rly).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        // An intent without userId yields 0, which fails the caller's uid check.
        return open.getLongExtra("userId", 0);
    }

    @Test
    public void fansListShowsWhoFollowsMe() {
        String[] a = user("13800000121", "粉丝甲"), b = user("13800000122", "粉丝乙");
        // Logging in after both sign-ups leaves the app's session on this user. a then b follow
        // it, and the list is expected in that same order.
        long me = AccountTestSession.logIn(server, "13800000123", "偶像");
        follow(a, me);
        follow(b, me);

        FansListActivity list = Robolectric.buildActivity(FansListActivity.class, openFromMeTab(R.id.tv_user_fans)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(Long.parseLong(a[0]), rowsThenTapFirst(list, rows, "粉丝甲", "粉丝乙"));
    }

    @Test
    public void attentionListShowsWhomIFollow() {
        String[] a = user("13800000131", "明星甲"), b = user("13800000132", "明星乙");
        long me = AccountTestSession.logIn(server, "13800000133", "追星者");
        // logIn returns only the uid, so the ticket for following is taken from AuthModel's
        // session.
        String[] mine = {String.valueOf(me), com.dratavan.xchat_android_core.auth.AuthModel.get().getTicket()};
        // b is followed before a, and the attention list is expected to show b first.
        follow(mine, Long.parseLong(b[0]));
        follow(mine, Long.parseLong(a[0]));

        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class, openFromMeTab(R.id.tv_user_attentions)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(Long.parseLong(b[0]), rowsThenTapFirst(list, rows, "明星乙", "明星甲"));
    }

    /** The fans page made again (a rotation) shows one list, not the kept one and a new one over it. */
    @Test
    public void fansListShowsOnceWhenThePageIsMadeAgain() {
        AccountTestSession.logIn(server, "13800000124", "偶像");
        ActivityController<FansListActivity> page = Robolectric.buildActivity(FansListActivity.class, openFromMeTab(R.id.tv_user_fans)).setup();
        // recreate rebuilds the page as a rotation would. Counting fragments in fragment_container
        // catches a kept list with a second one added over it.
        page.recreate();
        int lists = 0;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container) lists++;
        }
        assertEquals(1, lists);
    }

    /** Pulling down an empty attention list stops the spinner once the answer is in. */
    @Test
    public void pullingAnEmptyAttentionListStopsTheSpinner() {
        AccountTestSession.logIn(server, "13800000134", "无关注");
        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class, openFromMeTab(R.id.tv_user_attentions)).setup().get();
        SwipeRefreshLayout pull = list.findViewById(R.id.swipe_refresh);
        // The spinner is set by hand and the listener called directly, in place of a pull gesture.
        // This user follows nobody, so the answer is an empty list, and the spinner must still
        // stop.
        pull.setRefreshing(true);
        list.refreshListener.onRefresh();
        waitFor(() -> !pull.isRefreshing());
    }
}
