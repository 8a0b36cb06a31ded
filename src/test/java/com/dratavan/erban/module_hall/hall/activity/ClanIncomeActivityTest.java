/*
 * Checks a clan elder's income screen, which is opened only through its starter with a clan id.
 * The test logs in as the owner of a hall with income and makes that user the elder of a clan
 * holding that hall and a second hall with no income. The income screen is opened through the
 * shared helper. Its first page must list both halls, fully laid out, with the first hall's
 * figures shown on its row and the second hall's zero income read from the adapter data.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.module_hall.income.adapter.ClanIncomeAdapter;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.income.bean.ClanIncomeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The clan's elder opens its income (nothing in the app starts this screen; opened by its starter with the clan's
 * id): today's total and each hall's gift and room income, with how many gave gifts, show.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanIncomeActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void elderSeesEachHallsIncome() {
        // Logs in as the owner of hall 27, "甲厅", with member "小红" and income seeded by the helper.
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002521", 27, "甲厅", "小红", 2, 3);
        // The user just logged in becomes the clan's elder below.
        long elder = AuthModel.get().getCurrentUid();
        // Hall 28 belongs to a freshly signed-up user and gets no income.
        server.games.addHall(28, "乙厅", Long.parseLong(AccountTestSession.signUp(server, "13800002524")[0]));
        // Clan 5 holds both halls, so the income screen lists two rows.
        server.halls.addClan(5, "家族", elder, 27L, 28L);

        // Opens the screen by its starter with clan id 5, giving the helper "300" as the total
        // string.
        ClanIncomeActivity income = GamesTestSession.openIncome(ClanIncomeActivity.class, from -> ClanIncomeActivity.start(from, 5), "300");

        ViewPager page = income.findViewById(R.id.view_pager);
        RecyclerView rows = page.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // rowsShown counting at least two means both halls are laid out on one screen, not only
        // present in the adapter.
        assertTrue("both halls show on one screen", ChatTestSession.rowsShown(rows) >= 2);
        View first = rows.getChildAt(0);
        assertEquals("甲厅", text(first, R.id.tv_hall_name));
        // Gift income shows with a plus sign and one decimal, so 300 becomes "+300.0".
        assertEquals("+300.0", text(first, R.id.tv_normal_gift_income));
        assertEquals("+300.0", text(first, R.id.tv_room_income));
        assertEquals("1", text(first, R.id.tv_send_gift_number));
        assertEquals("1", text(first, R.id.tv_new_user_send_gift_number));
        ClanIncomeInfo second = ((ClanIncomeAdapter) rows.getAdapter()).getData().get(1);
        assertEquals("乙厅", second.getHallName());
        // The second hall is checked on the adapter's data, so the check does not depend on its
        // row's view; delta 0 requires an exact zero.
        assertEquals(0, second.getNormalGiftIncome(), 0);
    }

    /**
     * Reads a TextView's text inside a row by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
