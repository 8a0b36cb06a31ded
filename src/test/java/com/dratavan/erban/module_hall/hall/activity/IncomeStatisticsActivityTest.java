package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.income.IncomeDetailActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The hall's owner opens the income statistics from the hall's menu: today's total and each member's income
 * (the gifts they got) show, and a member's row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeStatisticsActivityTest {

    private final TestServer server = GamesTestSession.startServer();

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
        AccountTestSession.stopServer(server);
    }

    @Test
    public void ownerSeesTodaysIncomeByMember() {
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002381", 14, "收入厅", "小红", 2, 3);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IncomeStatisticsActivity.start(from);
        ActivityController<IncomeStatisticsActivity> screen = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                shadowOf(from).getNextStartedActivity()).create().start().postCreate(null).visible();
        ViewPager page = screen.get().findViewById(R.id.view_pager);
        layout(page); // the first frame: the pager adds its pages before the network answers
        IncomeStatisticsActivity income = screen.resume().get();
        TextView total = income.findViewById(R.id.tv_total);
        GamesTestSession.waitFor(() -> "300".contentEquals(total.getText()));

        layout(page);
        RecyclerView rows = page.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("300", ((TextView) row.findViewById(R.id.tv_gold)).getText().toString());

        row.findViewById(R.id.container).performClick();
        Intent details = shadowOf(income).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), details.getComponent().getClassName());
    }

    /** Lays the view out as a frame does (a pager adds its pages then). */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
