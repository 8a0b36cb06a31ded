package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.TransactionRecordInfo;
import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member contributes family coins on the currency page: the balance drops and the bill shows the contribution. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCurrencyActivityTest extends ServerTest {

    @After
    public void tearDown() {
        // the app's log-out forgets the family it kept
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void memberContributesCoins() {
        long me = AccountTestSession.logIn(server, "13800002341", "小周");
        String[] leader = AccountTestSession.signUp(server, "13800002342");
        server.games.addFamily("F6", "银河家族", Long.parseLong(leader[0]), me);
        server.games.giveFamilyCoins("F6", me, 20);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002341", "小周");
        GamesTestSession.waitForFamily("F6");

        FamilyCurrencyActivity page = AccountTestSession.open(FamilyCurrencyActivity.class, FamilyCurrencyActivity::start);
        GamesTestSession.waitFor(() -> page.findViewById(R.id.tv_family_currency_balance) != null
                && "20".contentEquals(((TextView) page.findViewById(R.id.tv_family_currency_balance)).getText()));

        page.findViewById(R.id.tv_action).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("5");
        dialog.findViewById(R.id.tv_ok).performClick();

        GamesTestSession.waitFor(() -> "贡献成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView balance = page.findViewById(R.id.tv_family_currency_balance);
        GamesTestSession.waitFor(() -> "15".contentEquals(balance.getText()));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<VMBillItemInfo, ?> bill = (BaseQuickAdapter<VMBillItemInfo, ?>) ((RecyclerView) page.findViewById(R.id.rv_family_currency)).getAdapter();
        GamesTestSession.waitFor(() -> bill.getData().size() == 1);
        assertEquals(-5.0, ((TransactionRecordInfo) bill.getData().get(0).getData()).getData(), 0);
        assertEquals(5.0, server.games.familyMoney("F6"), 0);
    }
}
