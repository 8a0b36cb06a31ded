/*
 * Checks the anchors' income screen for a hall whose owner is logged in with income seeded by
 * GamesTestSession. Each test opens SingleRoomIncomeActivity with the hall id through openIncome,
 * then reads the first row on the pager's first page. The first test checks the anchor's nick and
 * the two income fields in plain form. The second adds a larger gift through the gift endpoint
 * before opening the screen, so the anchor's income exceeds ten thousand and shows in 万.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hall's owner opens the anchors' income from the hall's menu: each anchor's own and its room's gifts show. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomIncomeActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerSeesEachAnchorsIncome() {
        long hallId = 16;
        // Hall 16 is set up with the anchor nick 主播甲; the row checked below carries that nick.
        GamesTestSession.logInHallOwnerWithIncome(server, "13800002401", hallId, "主播厅", "主播甲", 2, 1);

        SingleRoomIncomeActivity income = GamesTestSession.openIncome(SingleRoomIncomeActivity.class,
                from -> SingleRoomIncomeActivity.start(from, hallId), "100");

        ViewPager page = income.findViewById(R.id.view_pager);
        // The pager's first page holds the list that the assertions read.
        RecyclerView rows = page.getChildAt(0).findViewById(R.id.recycler_view);
        View row = rows.getChildAt(0);
        assertEquals("主播甲", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        // Under ten thousand the amount shows with a plus sign and one decimal place, as in
        // +100.0.
        assertEquals("+100.0", ((TextView) row.findViewById(R.id.tv_author_income)).getText().toString());
        assertEquals("+100.0", ((TextView) row.findViewById(R.id.tv_room_income)).getText().toString());
    }

    @Test
    public void incomeOverTenThousandShowsInWan() {
        long hallId = 17;
        // The returned uid is the anchor that the gift below is sent to, both as its target and as
        // its room.
        long anchor = GamesTestSession.logInHallOwnerWithIncome(server, "13800002411", hallId, "万元厅", "主播乙", 2, 1);
        String[] fan = AccountTestSession.signUp(server, "13800002414");
        // The fan is credited 20000 first, so that the gift of 20 of gift 3 can be paid for.
        server.wallet.credit(Long.parseLong(fan[0]), 20000);
        AccountTestSession.post(server, "gift/sendV4", "ticket", fan[1], "giftId", "3", "giftNum", "20",
                "targetUids", String.valueOf(anchor), "roomUid", String.valueOf(anchor));

        // This time the helper is given 20100, the amount that the row below shows in 万.
        SingleRoomIncomeActivity income = GamesTestSession.openIncome(SingleRoomIncomeActivity.class,
                from -> SingleRoomIncomeActivity.start(from, hallId), "20100");

        ViewPager page = income.findViewById(R.id.view_pager);
        View row = ((RecyclerView) page.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0);
        // 20100 is 2.01万, cut to two places
        assertEquals("+2.01万", ((TextView) row.findViewById(R.id.tv_author_income)).getText().toString());
    }
}
