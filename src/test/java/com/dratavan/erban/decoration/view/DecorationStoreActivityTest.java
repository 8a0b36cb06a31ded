package com.dratavan.erban.decoration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buy a decoration: the head-wear tab lists the shop; buying one, after the confirm, pays its price, the user owns it,
 * and the store's balance follows the server's account notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationStoreActivityTest {

    private TestServer server;

    @Test
    public void buyingADecorationPaysForItAndTheUserOwnsIt() {
        server = MoneyTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800000006", "买家");
        server.wallet.credit(uid, 500);

        DecorationStoreActivity store = Robolectric.buildActivity(DecorationStoreActivity.class,
                new Intent().setClassName("com.dratavan.erban", DecorationStoreActivity.class.getName())
                        .putExtra("position", 0)).setup().get();
        RecyclerView list = store.findViewById(R.id.recycler_view);
        MoneyTestSession.waitFor(() -> list.getChildCount() == 2);
        assertEquals("头饰1(7)天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        MoneyTestSession.tap(list.getChildAt(0).findViewById(R.id.tv_buy));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();

        MoneyTestSession.waitFor(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.wallet.ownedBy(uid).contains("0:1"));
        assertEquals(400.0, (Double) server.wallet.walletOf(uid).get("diamondNum"), 0);
        TextView balance = store.findViewById(R.id.e);
        MoneyTestSession.waitFor(() -> "400".equals(balance.getText().toString()));
    }
}
