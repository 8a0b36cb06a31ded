package com.dratavan.erban.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.pay.password.GiveGoldPassWordFragment;
import com.dratavan.erban.ui.widget.password.PasswordKeyboardView;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Give gold to a user: the diamonds that can be given show; amount, payment password on the keypad; the diamonds move from the giver to the user, and the app holds the giver's new balance. */
@RunWith(RobolectricTestRunner.class)
public class GiveGoldToUserActivityTest {

    private TestServer server;

    @Test
    public void givingGoldToAUserMovesTheBalance() {
        server = MoneyTestSession.startServer();
        long giver = MoneyTestSession.logIn(server, "13800000002");
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(giver), "token"));
        long friend = Long.parseLong(MoneyTestSession.signUp(server, "13800000003")[0]);
        server.wallet.credit(giver, 500);
        server.wallet.payPassword(giver, "123456");
        // the main screen loads the start-up config (no transfer fee) and the me tab the wallet
        meTabShows("500.0");
        MoneyTestSession.waitFor(() -> InitialModel.get().getCacheInitInfo() != null);

        UserInfo user = new UserInfo();
        user.setUid(friend);
        user.setNick("小明");
        Intent intent = new Intent().putExtra("user", user);
        GiveGoldToUserActivity screen = Robolectric.buildActivity(GiveGoldToUserActivity.class,
                intent.setClassName("com.dratavan.erban", GiveGoldToUserActivity.class.getName())).setup().get();

        assertEquals("500.0", ((TextView) screen.findViewById(R.id.tvCoin)).getText().toString());
        ((EditText) screen.findViewById(R.id.editGold)).setText("100");
        MoneyTestSession.tap(screen.findViewById(R.id.tvSure));
        MoneyTestSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("GiveGoldPassWordFragment") != null);
        GiveGoldPassWordFragment pwd = (GiveGoldPassWordFragment)
                screen.getSupportFragmentManager().findFragmentByTag("GiveGoldPassWordFragment");
        MoneyTestSession.waitFor(() -> pwd.getPasswordView() != null);
        PasswordKeyboardView keys = pwd.getPasswordView().findViewById(R.id.view_keyboard);
        MoneyTestSession.type(keys, "123456");

        MoneyTestSession.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GiveGoldSuccessActivity.class.getName(), next.getComponent().getClassName());
        GiveGoldSuccessActivity success = Robolectric.buildActivity(GiveGoldSuccessActivity.class, next).setup().get();
        assertEquals("转赠给:小明", ((TextView) success.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("100钻石", ((TextView) success.findViewById(R.id.tvGold)).getText().toString());
        MoneyTestSession.tap(success.findViewById(R.id.tvSure));
        MoneyTestSession.waitFor(success::isFinishing);
        // back on the me tab, which loads the wallet again: the give page opened again shows what is left to give
        meTabShows("400.0");
        GiveGoldToUserActivity again = Robolectric.buildActivity(GiveGoldToUserActivity.class, intent).setup().get();
        assertEquals("400.0", ((TextView) again.findViewById(R.id.tvCoin)).getText().toString());
        assertEquals(100.0, (Double) server.wallet.walletOf(friend).get("diamondNum"), 0);
    }

    /** The user opens the app's me tab (from the main screen), which loads the wallet; waits until it shows the diamonds. */
    private static void meTabShows(String diamonds) {
        TextView gold = AccountTestSession.meTab(AccountTestSession.openMain().get()).getView().findViewById(R.id.tv_gold);
        MoneyTestSession.waitFor(() -> diamonds.contentEquals(gold.getText()));
    }
}
