/*
 * Opens IncomeDetailActivity for one member of a hall and checks the gifts it lists. A fan is
 * credited and sends gift 1 to that member twice, before the owner logs in with the member in hall
 * 15. The test builds the statistics row by hand and starts the details screen with today's date,
 * then builds the screen from the intent the host recorded. It checks the member's name and waits
 * for a single gift row, whose name, count and value it then reads.
 */
package com.dratavan.erban.module_hall.income;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** From a member's row of the hall's income statistics the owner opens its income details: the gifts it got, by kind. */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerSeesAMembersGifts() {
        String[] red = CommunityTestSession.otherUser(server, "13800002392", "小红");
        String[] fan = AccountTestSession.signUp(server, "13800002393");
        // The credit lets the fan pay for both sends below.
        server.wallet.credit(Long.parseLong(fan[0]), 1000);
        // The first send is 2 of gift 1 and the next line sends 1 more; the screen is expected to
        // show them as one row of X3.
        AccountTestSession.post(server, "gift/sendV4", "ticket", fan[1], "giftId", "1", "giftNum", "2", "targetUids", red[0]);
        AccountTestSession.post(server, "gift/sendV4", "ticket", fan[1], "giftId", "1", "giftNum", "1", "targetUids", red[0]);
        // The owner logs in after the gifts are sent, with the member placed in hall 15.
        GamesTestSession.logInHallOwner(server, "13800002391", 15, "明细厅", Long.parseLong(red[0]));

        // the member's row of today's income statistics, as the statistics screen opens it
        IncomeInfo row = new IncomeInfo();
        // Only the uid and nick are set on the row; the screen reads the member's name from it.
        row.setReciveUid(Long.parseLong(red[0]));
        row.setNick("小红");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The date is today's in yyyy-MM-dd form, the same day the gifts were sent.
        IncomeDetailActivity.start(from, row, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), "");
        IncomeDetailActivity detail = Robolectric.buildActivity(IncomeDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("小红", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView gifts = detail.findViewById(R.id.recycler_view);
        // Only one item appears, even though there were two sends of the same gift.
        GamesTestSession.waitFor(() -> gifts.getAdapter().getItemCount() == 1);
        GamesTestSession.layout(gifts);
        View gift = gifts.getChildAt(0);
        assertEquals("玫瑰", ((TextView) gift.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("X3", ((TextView) gift.findViewById(R.id.tv_gift_num)).getText().toString());
        assertEquals("10钻石", ((TextView) gift.findViewById(R.id.tv_gift_gold)).getText().toString());
    }
}
