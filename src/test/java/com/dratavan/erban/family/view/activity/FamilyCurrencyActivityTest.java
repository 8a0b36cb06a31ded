/*
 * Exercises the family coin page against the ServerTest server. Each test makes a family on the
 * server, gives coins, then logs in a second time so the app loads the family, and waits for that
 * family id before opening the page. Coin moves are made through the page's dialogs and checked on
 * screen and through the server's family-money data. tearDown logs out after each test so the
 * family the app holds does not carry into the next.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.family.dialog.TransferDialog;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.TransactionRecordInfo;
import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A member contributes family coins on the currency page: the balance drops and the bill shows the contribution; the
 * patriarch transfers some of the family's coins to a member picked from the member list.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCurrencyActivityTest extends ServerTest {

    /**
     * Runs after each test; subscribe starts the log-out and ignores both its result and its
     * error.
     */
    @After
    public void tearDown() {
        // the app's log-out forgets the family it kept
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void memberContributesCoins() {
        long me = AccountTestSession.logIn(server, "13800002341", "小周");
        String[] leader = AccountTestSession.signUp(server, "13800002342");
        // The signed-up leader is the patriarch here, so the logged-in user is an ordinary member
        // whose action button contributes.
        server.games.addFamily("F6", "银河家族", Long.parseLong(leader[0]), me);
        // Gives 20 coins to the member's own balance, which the page shows as 20.
        server.games.giveFamilyCoins("F6", me, 20);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002341", "小周");
        GamesTestSession.waitForFamily("F6");

        FamilyCurrencyActivity page = AccountTestSession.open(FamilyCurrencyActivity.class, FamilyCurrencyActivity::start);
        GamesTestSession.waitFor(() -> page.findViewById(R.id.tv_family_currency_balance) != null
                && "20".contentEquals(((TextView) page.findViewById(R.id.tv_family_currency_balance)).getText()));

        page.findViewById(R.id.tv_action).performClick();
        // The contribute dialog is taken as the latest dialog right after the click, with no wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("5");
        // Contributes 5 of the member's 20 coins.
        dialog.findViewById(R.id.tv_ok).performClick();

        GamesTestSession.waitFor(() -> "贡献成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView balance = page.findViewById(R.id.tv_family_currency_balance);
        // 20 minus the 5 contributed leaves 15.
        GamesTestSession.waitFor(() -> "15".contentEquals(balance.getText()));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<VMBillItemInfo, ?> bill = (BaseQuickAdapter<VMBillItemInfo, ?>) ((RecyclerView) page.findViewById(R.id.rv_family_currency)).getAdapter();
        GamesTestSession.waitFor(() -> bill.getData().size() == 1);
        // The bill entry records the contribution as -5 from the member's side, while the family's
        // money on the server becomes 5.
        assertEquals(-5.0, ((TransactionRecordInfo) bill.getData().get(0).getData()).getData(), 0);
        assertEquals(5.0, server.games.familyMoney("F6"), 0);
    }

    @Test
    public void patriarchTransfersCoinsToAMember() {
        long me = AccountTestSession.logIn(server, "13800002343", "族长小吴");
        long member = GamesTestSession.named(server, "13800002344", "小冯");
        server.games.addFamily("F5", "金沙家族", me, member);
        // the family's money: 20 that the member contributed
        server.games.giveFamilyCoins("F5", member, 20);
        // The member's 20 coins are contributed on the server, so the family holds 20 before the
        // page opens, and the patriarch's page shows 20.
        AccountTestSession.post(server, "family/money/contribute", "familyId", "F5", "uid", String.valueOf(member), "amount", "20");
        AccountTestSession.logIn(server, "13800002343", "族长小吴");
        GamesTestSession.waitForFamily("F5");

        FamilyCurrencyActivity page = AccountTestSession.open(FamilyCurrencyActivity.class, FamilyCurrencyActivity::start);
        GamesTestSession.waitFor(() -> page.findViewById(R.id.tv_family_currency_balance) != null
                && "20".contentEquals(((TextView) page.findViewById(R.id.tv_family_currency_balance)).getText()));
        TextView balance = page.findViewById(R.id.tv_family_currency_balance);
        TextView transfer = page.findViewById(R.id.tv_action);
        assertEquals("转让家族币", transfer.getText().toString());
        transfer.performClick();
        FamilyMemberListActivity list = Robolectric.buildActivity(FamilyMemberListActivity.class,
                AccountTestSession.next(page, FamilyMemberListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_member);
        // Two rows, the patriarch and the member; row 1 is the member, as the dialog's name 小冯
        // confirms.
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(rows).getChildCount() == 2);
        rows.getChildAt(1).performClick();

        GamesTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransferDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("小冯", ((TextView) dialog.findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("20家族币", ((TextView) dialog.findViewById(R.id.tv_family_currency_balance_value)).getText().toString());
        EditText amount = dialog.findViewById(R.id.et_input);
        // no amount, and more than the family has, are refused
        dialog.findViewById(R.id.tv_ok).performClick();
        // An empty amount is refused with the amount message.
        GamesTestSession.waitFor(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("25");
        dialog.findViewById(R.id.tv_ok).performClick();
        // 25 is more than the family's 20, so it is refused with the balance message.
        GamesTestSession.waitFor(() -> "家族币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("5");
        dialog.findViewById(R.id.tv_ok).performClick();

        GamesTestSession.waitFor(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful transfer finishes the member list page.
        assertTrue(list.isFinishing());
        // The family balance on the page drops from 20 to 15.
        GamesTestSession.waitFor(() -> "15".contentEquals(balance.getText()));
        // The member's totalAmount on the server reads 5, the amount just transferred to them.
        assertEquals(5.0, AccountTestSession.post(server, "family/money/info", "familyId", "F5",
                "uid", String.valueOf(member)).get("totalAmount").getAsDouble(), 0);
    }

    /** A month picked with no bills in it empties the bill list: the bills shown before are not left. */
    @Test
    public void aMonthWithNoBillsShowsNone() {
        long me = AccountTestSession.logIn(server, "13800002345", "小郑");
        String[] leader = AccountTestSession.signUp(server, "13800002346");
        server.games.addFamily("F7", "星河家族", Long.parseLong(leader[0]), me);
        server.games.giveFamilyCoins("F7", me, 20);
        // Contributes 5 of the 20, which makes one bill in the current list.
        AccountTestSession.post(server, "family/money/contribute", "familyId", "F7", "uid", String.valueOf(me), "amount", "5");
        AccountTestSession.logIn(server, "13800002345", "小郑");
        GamesTestSession.waitForFamily("F7");

        FamilyCurrencyActivity page = AccountTestSession.open(FamilyCurrencyActivity.class, FamilyCurrencyActivity::start);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<VMBillItemInfo, ?> bill = (BaseQuickAdapter<VMBillItemInfo, ?>) ((RecyclerView) page.findViewById(R.id.rv_family_currency)).getAdapter();
        // The list is polled to hold that one bill first, so the empty check below proves it was
        // cleared.
        GamesTestSession.waitFor(() -> bill.getData().size() == 1);
        // the time picker's answer: a month long before the contribution
        page.onDateSet(null, 86_400_000L);
        // The list must end empty rather than keep the earlier bill.
        GamesTestSession.waitFor(() -> bill.getData().isEmpty());
    }
}
