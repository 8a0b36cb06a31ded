/*
 * Checks the hall owner's income statistics screen against the fake server, in two tests. The
 * first opens the screen through the shared helper and checks today's page lists one member with
 * the gold beside the nick. It then checks that tapping the row starts the details screen and that
 * tapping the day switch adds the date picker fragment. The second opens the picker and recreates
 * the activity, as a screen turn does. It checks that the picker is restored and showing, and that
 * picking the previous year updates the year label.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.income.IncomeDetailActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.jzxiang.pickerview.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The hall's owner opens the income statistics from the hall's menu: today's total and each member's income
 * (the gifts they got) show on a row each, a member's row opens its details, and the day switch opens the date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeStatisticsActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerSeesTodaysIncomeByMember() {
        // Logs in as the owner of hall 14 with member "小红" and income seeded by the helper.
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002381", 14, "收入厅", "小红", 2, 3);

        IncomeStatisticsActivity income = GamesTestSession.openIncome(IncomeStatisticsActivity.class, IncomeStatisticsActivity::start, "300");

        ViewPager page = income.findViewById(R.id.view_pager);
        // The pager's first page holds today's list.
        RecyclerView rows = page.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The member's gold shows as a whole number, "300", unlike the clan screen's "+300.0".
        assertEquals("300", ((TextView) row.findViewById(R.id.tv_gold)).getText().toString());

        View screen = income.getWindow().getDecorView();
        ChatTestSession.layOut(screen);
        // A left edge above zero puts the gold to the side of the row's start, and a height over
        // half the row's means it is not stacked in a separate line.
        assertTrue("the member's gold shows beside its name", row.findViewById(R.id.tv_gold).getLeft() > 0
                && row.findViewById(R.id.tv_gold).getHeight() * 2 > row.getHeight());
        row.findViewById(R.id.container).performClick();
        Intent details = shadowOf(income).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), details.getComponent().getClassName());

        // tappable reports whether the day switch has a size, so a collapsed switch fails here
        // rather than at the click.
        assertTrue("the day switch has a size", AccountTestSession.tappable(income.findViewById(R.id.ll_day_group)));
        income.findViewById(R.id.ll_day_group).performClick();
        // Running the main looper commits the fragment transaction the click posted, so the tag
        // lookup finds the picker.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a fragment tagged "year_month_day", which is also how it is found after
        // recreation below.
        assertTrue(income.getSupportFragmentManager().findFragmentByTag("year_month_day").isAdded());
    }

    /** The date picker, open when the phone turns the screen, shows again on the turned screen, and its pick sets the day. */
    @Test
    public void theDatePickerStaysWhenThePhoneTurns() {
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002383", 15, "转屏厅", "小红", 2, 3);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IncomeStatisticsActivity.start(from);
        // The controller is driven by hand and stops before resume, so the pager is laid out
        // before the screen resumes.
        ActivityController<IncomeStatisticsActivity> income = Robolectric.buildActivity(IncomeStatisticsActivity.class,
                shadowOf(from).getNextStartedActivity()).create().start().postCreate(null).visible();
        GamesTestSession.layout(income.get().findViewById(R.id.view_pager));
        TextView total = income.resume().get().findViewById(R.id.tv_total);
        // Waiting for the total "300" ensures the day's data has loaded before the picker opens.
        GamesTestSession.waitFor(() -> "300".contentEquals(total.getText()));
        income.get().findViewById(R.id.ll_day_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a screen turn does; the picker must come
        // back through the fragment manager under its tag.
        income.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) income.get().getSupportFragmentManager().findFragmentByTag("year_month_day");
        assertTrue(picker.getDialog().isShowing());
        WheelView year = picker.getDialog().findViewById(R.id.year);
        // Moves the year wheel one item back from its current item, the year the picker opened on.
        year.setCurrentItem(year.getCurrentItem() - 1);
        picker.getDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected year is the current one minus one: year Y gives Y − 1 as a string.
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        // The label is the format_year resource filled with that year, so the check follows the
        // resource's format.
        assertEquals(income.get().getString(R.string.format_year, lastYear),
                ((TextView) income.get().findViewById(R.id.tv_year)).getText().toString());
    }
}
