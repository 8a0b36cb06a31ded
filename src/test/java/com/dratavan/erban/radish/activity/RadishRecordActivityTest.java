package com.dratavan.erban.radish.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Radish records: the radish of today's sign-in shows in the total and as an income record. */
@RunWith(RobolectricTestRunner.class)
public class RadishRecordActivityTest {

    @Test
    public void theSignInRewardShowsInTheRecords() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000681");
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "sign/doSign", "uid", String.valueOf(uid), "ticket", ticket);

        RadishRecordActivity page = Robolectric.buildActivity(RadishRecordActivity.class).setup().get();
        TextView total = page.findViewById(R.id.tv_total_radish);
        assertEquals(10, AccountTestSession.post(server, "radish/wallet/get", "uid", String.valueOf(uid), "ticket", ticket)
                .get("amount").getAsInt());
        MoneyTestSession.waitFor(() -> "10".equals(total.getText().toString()));

        RecyclerView income = recyclerIn(page.findViewById(R.id.vp_radish_record));
        MoneyTestSession.waitFor(() -> income.getAdapter() != null && income.getAdapter().getItemCount() >= 2);
        layOut(income);
        // a day header, then the record
        assertEquals("签到奖励", ((TextView) income.getChildAt(1).findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("+10", ((TextView) income.getChildAt(1).findViewById(R.id.tv_record_value)).getText().toString());
    }

    /** The first RecyclerView under the view: the shown tab's list. */
    private static RecyclerView recyclerIn(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen, so that its rows are there to read. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }
}
