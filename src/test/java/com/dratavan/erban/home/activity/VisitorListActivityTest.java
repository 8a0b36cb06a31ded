/*
 * Signs up two users who each set a nick and then visit the logged-in user's page, Bob first and
 * Cat second. It then opens the visitors screen through its companion starter and checks that
 * Cat's row sits above Bob's.
 */
package com.dratavan.erban.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user opens its visitors list (from the me tab): those who opened its page show, the latest first. */
@RunWith(RobolectricTestRunner.class)
public class VisitorListActivityTest extends ServerTest {

    @Test
    public void listsWhoVisitedLatestFirst() {
        long me = AccountTestSession.logIn(server, "13900000401", "Ann");
        for (String[] visitor : new String[][]{{"13900000402", "Bob"}, {"13900000403", "Cat"}}) {
            String[] user = AccountTestSession.signUp(server, visitor[0]);
            AccountTestSession.post(server, "user/v2/update", "nick", visitor[1], "ticket", user[1]);
            AccountTestSession.post(server, "user/detail/visitUserDetail", "uid", String.valueOf(me), "ticket", user[1]);
        }

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter only records an intent on the plain host activity. That intent is replayed
        // to build the real screen, so the screen receives whatever extras the starter sets.
        VisitorListActivity.Companion.start(from);
        VisitorListActivity visitors = Robolectric.buildActivity(VisitorListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = visitors.findViewById(R.id.recycler_view);
        // Lays out the whole window on each poll so the list binds rows. Polling ends only when
        // the adapter holds both visitors and at least two row views exist, because the rows are
        // read by position below.
        AccountTestSession.waitFor(() -> {
            View screen = visitors.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2 && rows.getChildCount() >= 2;
        });
        assertEquals("Cat", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Bob", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_nickname)).getText().toString());
    }
}
