/*
 * Tests the search screen under Robolectric, with a fresh server for each test from ServerTest.
 * Another user is given a nick through the server, then the searcher logs in, so the app's session
 * belongs to the searcher. The first test finds the user tab's fragment, searches by the other
 * user's id and by part of its nick, lays the list out to read the one row, and checks where the
 * name sits against the avatar. The second test opens search from a picker and checks how back
 * steps out.
 */
package com.dratavan.erban.ui.search;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search from the home page finds a user by id and by nick, on its user tab, each found user a row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest extends ServerTest {

    @Test
    public void findsAUserByIdAndByNick() {
        String[] other = AccountTestSession.signUp(server, "13800000042");
        AccountTestSession.post(server, "user/v2/update", "nick", "needle", "ticket", other[1]);
        AccountTestSession.logIn(server, "13800000041", "seeker");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever the main screen started by itself, so the next recorded intent is the
        // search screen's.
        shadowOf(main).clearNextStartedActivities();

        SearchActivity.start(main, main.getString(R.string.search_hint));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Of the fragments present, the user list is the SearchDetailFragment whose type argument
        // is 2.
        RecyclerView users = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchDetailFragment && f.getArguments().getInt("type") == 2) {
                users = f.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
            }
        }
        // users is assigned in the loop and so is not effectively final, so this copy is what the
        // lambda below can capture.
        RecyclerView rows = users;
        EditText box = search.findViewById(R.id.search_edit);

        // The first key is the other user's uid and the second is part of its nick "needle"; each
        // must give exactly that one row.
        for (String key : new String[]{other[0], "need"}) {
            // Emptying the box is expected to clear the results, so the wait that follows sees the
            // new search's row and not the last one.
            box.setText("");
            assertEquals(0, rows.getAdapter().getItemCount());
            box.setText(key);
            assertTrue("the box and 搜索 have a size", AccountTestSession.tappable(box) && AccountTestSession.tappable(search.findViewById(R.id.tv_search)));
            search.findViewById(R.id.tv_search).performClick();
            waitFor(() -> rows.getAdapter().getItemCount() == 1);
            // The list is measured and laid out at 720 by 1280 so it has child views for the row
            // checks below.
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            assertEquals("needle", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        }
        View avatar = rows.getChildAt(0).findViewById(R.id.noble_avatar_view);
        int[] at = new int[2], name = new int[2];
        avatar.getLocationOnScreen(at);
        rows.getChildAt(0).findViewById(R.id.user_name).getLocationOnScreen(name);
        // The name must start at or right of the avatar's right edge, and its top must be above
        // the avatar's bottom. For example, an avatar at x 16, width 48, needs the name at x 64 or
        // more.
        assertTrue("the name sits beside the avatar, on its row", name[0] >= at[0] + avatar.getWidth() && name[1] < at[1] + avatar.getHeight());
    }

    /** Opened to pick a user (from a share's friend picker, no history): back hides the results, and back again leaves. */
    @Test
    public void searchWithoutHistoryIsLeftByBack() {
        // The nick "target" is what the search typed below finds.
        String[] other = AccountTestSession.signUp(server, "13800000044");
        AccountTestSession.post(server, "user/v2/update", "nick", "target", "ticket", other[1]);
        AccountTestSession.logIn(server, "13800000043", "picker");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This entry starts search for a result with request code 101, so the intent is read from
        // the for-result list.
        SearchActivity.startForSecondOperator(main, 101);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("target");
        search.findViewById(R.id.tv_search).performClick();

        // The first back only hides the results panel. The page finishes on the second back.
        search.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_detail).getVisibility());
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }
}
