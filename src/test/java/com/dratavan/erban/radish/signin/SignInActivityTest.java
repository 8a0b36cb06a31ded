package com.dratavan.erban.radish.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.SignInHandlers;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** The daily sign-in: the user opens the sign-in page as the app's notices do, taps to sign, and today is signed. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void signingInRecordsTodayAndShowsTheDaySigned() {
        TestServer server = MoneyTestSession.startServer();
        String[] user = MoneyTestSession.signUp(server, "13800000501");
        AccountTestSession.keep(user);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class, started).setup().get();
        TextView op = page.findViewById(R.id.tv_sign_in_op);
        TextView days = page.findViewById(R.id.tv_sign_day);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_point_me_to_sign_in).equals(op.getText().toString()));
        assertEquals("本轮累计已签到0天", days.getText().toString());

        MoneyTestSession.tap(op);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_today_has_sign_in).equals(op.getText().toString()));

        assertFalse(op.isEnabled());
        // the round's gold pool is split on its last day
        java.time.LocalDate draw = java.time.LocalDate.now().plusDays(SignInHandlers.ROUND_DAYS - 1);
        assertEquals("本轮累计已签到1天 " + draw.getMonthValue() + "月" + draw.getDayOfMonth() + "日瓜分", days.getText().toString());
        JsonObject held = AccountTestSession.post(server, "sign/baseInfo", "uid", user[0], "ticket", user[1]);
        assertEquals(1, held.get("isSign").getAsInt());
        assertEquals(1, held.get("totalDay").getAsInt());
    }

    /** Signing is once a day: a day signed elsewhere shows as signed, and a second sign-in is refused. */
    @Test
    public void aDaySignedShowsSignedAndIsNotSignedTwice() {
        TestServer server = MoneyTestSession.startServer();
        String[] user = MoneyTestSession.signUp(server, "13800000506");
        AccountTestSession.keep(user);
        AccountTestSession.post(server, "sign/doSign", "uid", user[0], "ticket", user[1]);

        SignInActivity page = open();
        TextView op = page.findViewById(R.id.tv_sign_in_op);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_today_has_sign_in).equals(op.getText().toString()));
        assertFalse(op.isEnabled());

        JsonObject again = AccountTestSession.post(server, "sign/doSign", "uid", user[0], "ticket", user[1]);
        assertEquals(400, again.get("code").getAsInt());
        assertEquals(1, AccountTestSession.post(server, "sign/baseInfo", "uid", user[0], "ticket", user[1])
                .get("totalDay").getAsInt());
    }

    /** Signed in on seven days of the round, the user taps the 7-day total reward: its prize shows and it is received once. */
    @Test
    public void theSevenDayRewardIsReceived() {
        TestServer server = MoneyTestSession.startServer();
        signedIn(server, "13800000507", 7);

        SignInActivity page = open();
        View first = page.findViewById(R.id.il_first);
        MoneyTestSession.waitFor(() -> ((TextView) page.findViewById(R.id.tv_sign_day)).getText().toString().startsWith("本轮累计已签到7天")
                && "7天".contentEquals(((TextView) first.findViewById(R.id.stv_shape)).getText()));
        MoneyTestSession.tap(first);

        MoneyTestSession.waitFor(() -> page.findViewById(R.id.cl_reward_anim_container).getVisibility() == View.VISIBLE);
        assertEquals("50萝卜", ((TextView) page.findViewById(R.id.tv_detail_prize_name)).getText().toString());
        // the prize closed, the card shows the reward received (dimmed), and a second tap asks for nothing
        MoneyTestSession.tap(page.findViewById(R.id.cl_reward_anim_container));
        MoneyTestSession.waitFor(() -> first.getAlpha() == 0.5f);
        Dialog shown = ShadowDialog.getLatestDialog();
        MoneyTestSession.tap(first);
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, page.findViewById(R.id.cl_reward_anim_container).getVisibility());
    }

    /** The page's share to WeChat: the page hands WeChat the share picture it got, drawn with the user's days. */
    @Test
    public void sharingTheSignIn() {
        TestServer server = MoneyTestSession.startServer();
        signedIn(server, "13800000508", 1);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams before = wechat.getSharedParams();

        SignInActivity page = open();
        MoneyTestSession.tap(page.findViewById(R.id.tv_sign_in_normal_share));
        DeleteOwnDynamicTest.click(ShadowDialog.getLatestDialog(), "微信");

        MoneyTestSession.waitFor(() -> wechat.getSharedParams() != before);
        assertTrue(get(wechat.getSharedParams().getImageUrl()).contains("签到1天"));
    }

    /** A day of the round missed: the user makes it up for radish from its card, and it shows received. */
    @Test
    public void aMissedDayIsMadeUp() {
        TestServer server = MoneyTestSession.startServer();
        server.signIn.setReplenishType(SignInHandlers.REPLENISH_BY_RADISH);
        String[] user = dayThreeMissed(server, "13800000509");

        RecyclerView days = tapTheMissedDay();
        RoomTestSession.choose("确定");

        MoneyTestSession.waitFor(() -> ChatTestSession.layOut(days).getChildAt(2).findViewById(R.id.iv_is_received).getVisibility() == View.VISIBLE);
        JsonObject held = AccountTestSession.post(server, "sign/baseInfo", "uid", user[0], "ticket", user[1]);
        assertEquals(3, held.get("totalDay").getAsInt());
        assertFalse(held.get("canReplenishSign").getAsBoolean());
        assertEquals(3 * 10 - SignInHandlers.REPLENISH_PRICE, AccountTestSession.post(server, "radish/wallet/get",
                "ticket", user[1]).get("amount").getAsInt());
    }

    /** Where the operators make a missed day up by sharing: the user shares the sign-in to WeChat from the day's card, and it shows received. */
    @Test
    public void aMissedDayIsMadeUpBySharing() {
        TestServer server = MoneyTestSession.startServer();
        server.signIn.setReplenishType(SignInHandlers.REPLENISH_BY_SHARE);
        dayThreeMissed(server, "13800000511");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams before = wechat.getSharedParams();

        RecyclerView days = tapTheMissedDay();
        RoomTestSession.choose("分享好友");
        DeleteOwnDynamicTest.click(ShadowDialog.getLatestDialog(), "微信");

        MoneyTestSession.waitFor(() -> ChatTestSession.layOut(days).getChildAt(2).findViewById(R.id.iv_is_received).getVisibility() == View.VISIBLE);
        // what made the day up: the page's share picture, handed to WeChat
        assertNotSame(before, wechat.getSharedParams());
        assertTrue(get(wechat.getSharedParams().getImageUrl()).contains("签到2天"));
    }

    /** On the round's last day, signed in, the user tries their luck: a share of the pool goes to their diamonds. */
    @Test
    public void theLastDayDrawsFromThePool() {
        TestServer server = MoneyTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800000510", "lucky");
        String[] user = {String.valueOf(uid), AuthModel.get().getTicket()};
        server.user.certify(uid);
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());
        signDays(server, user, SignInHandlers.ROUND_DAYS);

        SignInActivity page = open();
        TextView op = page.findViewById(R.id.tv_sign_in_op);
        MoneyTestSession.waitFor(() -> page.getString(R.string.label_draw_gold).contentEquals(op.getText()));
        MoneyTestSession.tap(op);

        MoneyTestSession.waitFor(() -> op.getText().toString().startsWith("本次瓜分获得"));
        double won = (Double) server.wallet.walletOf(uid).get("diamondNum");
        assertEquals("本次瓜分获得" + (long) won + "钻石", op.getText().toString());
        assertTrue(won > 0);
    }

    /** A user kept as logged in, who signed in on the last days (ending today); gives {uid, ticket}. */
    private static String[] signedIn(TestServer server, String phone, int days) {
        String[] user = MoneyTestSession.signUp(server, phone);
        AccountTestSession.keep(user);
        signDays(server, user, days);
        return user;
    }

    /** A user kept as logged in, who signed in on the round's first two days and skipped day 3: today is day 4; gives {uid, ticket}. */
    private static String[] dayThreeMissed(TestServer server, String phone) {
        String[] user = MoneyTestSession.signUp(server, phone);
        AccountTestSession.keep(user);
        server.signIn.passDays(-2);
        signDays(server, user, 2);
        server.signIn.passDays(2);
        return user;
    }

    /** Opens the page and taps the missed day 3's card (补签) until its make-up asks; gives the list of the week's days. */
    private static RecyclerView tapTheMissedDay() {
        SignInActivity page = open();
        RecyclerView days = page.findViewById(R.id.rv_reward_list);
        MoneyTestSession.waitFor(() -> ChatTestSession.layOut(days).getChildCount() == 7
                && "补签".contentEquals(((TextView) days.getChildAt(2).findViewById(R.id.tv_replenish_status)).getText()));
        days.getChildAt(2).performClick();
        MoneyTestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return days;
    }

    /** The user signs in (as their app did) on each of the days, one a day, ending today. */
    private static void signDays(TestServer server, String[] user, int days) {
        server.signIn.passDays(-days);
        for (int i = 0; i < days; i++) {
            server.signIn.passDays(1);
            AccountTestSession.post(server, "sign/doSign", "uid", user[0], "ticket", user[1]);
        }
    }

    private static SignInActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.start(host);
        return Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String get(String url) {
        try {
            return AccountTestSession.HTTP.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
