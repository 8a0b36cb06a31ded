/*
 * Tests the mini world search against the fake community server. It seeds two worlds owned by
 * another user and opens the worlds' main page. It taps its search entry and builds the search
 * screen from the intent that tap started, so the screen gets the real extras. After a keyword
 * search it checks the single matching row, then taps that row and checks that the guest page
 * intent carries the matching world's id.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldMainActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldSearchActivity;
import com.dratavan.erban.ui.im.ChatTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The worlds' search, opened from the worlds' main page: a keyword lists the worlds whose name holds it, and a row opens that world. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldSearchTest extends CommunityServerTest {

    @Test
    public void findsAWorldByName() {
        // The returned ids follow the name/description pairs, so index 1 is the id of "象棋社", kept
        // for the final extra check.
        long chess = CommunityTestSession.bobsWorlds(server, "13900000151", "摄影社", "拍照交流", "象棋社", "下棋")[1];

        MiniWorldMainActivity main = CommunityTestSession.open(MiniWorldMainActivity.class, MiniWorldMainActivity::start);
        ChatTestSession.tappable(main.getWindow().getDecorView(), R.id.fl_search).performClick();
        // Robolectric records rather than launches started activities, so the search screen is
        // built from this intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MiniWorldSearchActivity.class.getName(), intent.getComponent().getClassName());
        MiniWorldSearchActivity search = Robolectric.buildActivity(MiniWorldSearchActivity.class, intent).setup().get();

        ((EditText) search.findViewById(R.id.search_edit)).setText("象棋");
        ChatTestSession.tappable(search.getWindow().getDecorView(), R.id.tv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Results arrive asynchronously; the wait ends once the laid-out list has a row with a
        // title.
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(list).findViewById(R.id.tv_title) != null);
        // Only one of the two seeded worlds has "象棋" in its name, so the adapter holds exactly one
        // item.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("象棋社", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // "1成员" because the new world's only member is its owner.
        assertEquals("1成员", ((TextView) list.findViewById(R.id.tv_member_num)).getText().toString());

        list.getChildAt(0).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(MiniWorldGuestPageActivity.class.getName(), page.getComponent().getClassName());
        // The guest page receives the world id as a string under "world_id", matching how the quit
        // test starts it.
        assertEquals(String.valueOf(chess), page.getStringExtra("world_id"));
    }
}
