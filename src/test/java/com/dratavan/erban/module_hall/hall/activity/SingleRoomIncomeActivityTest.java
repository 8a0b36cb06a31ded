package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The hall's owner opens the anchors' income from the hall's menu: each anchor's own and its room's gifts show. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomIncomeActivityTest {

    private final TestServer server = GamesTestSession.startServer();

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
        AccountTestSession.stopServer(server);
    }

    @Test
    public void ownerSeesEachAnchorsIncome() {
        long hallId = 16;
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002401", hallId, "主播厅", "主播甲", 2, 1);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SingleRoomIncomeActivity.start(from, hallId);
        ActivityController<SingleRoomIncomeActivity> screen = Robolectric.buildActivity(SingleRoomIncomeActivity.class,
                shadowOf(from).getNextStartedActivity()).create().start().postCreate(null).visible();
        ViewPager page = screen.get().findViewById(R.id.view_pager);
        layout(page); // the first frame: the pager adds its pages before the network answers
        SingleRoomIncomeActivity income = screen.resume().get();
        TextView total = income.findViewById(R.id.tv_total);
        GamesTestSession.waitFor(() -> "100".contentEquals(total.getText()));

        layout(page);
        RecyclerView rows = page.getChildAt(0).findViewById(R.id.recycler_view);
        View row = rows.getChildAt(0);
        assertEquals("主播甲", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("+100.0", ((TextView) row.findViewById(R.id.tv_author_income)).getText().toString());
        assertEquals("+100.0", ((TextView) row.findViewById(R.id.tv_room_income)).getText().toString());
    }

    /** Lays the view out as a frame does (a pager adds its pages then). */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
