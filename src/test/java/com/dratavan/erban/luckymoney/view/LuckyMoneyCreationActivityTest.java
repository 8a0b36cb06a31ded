/*
 * Drives the lucky-money creation screen under Robolectric against a test server. One test logs a
 * user in, credits their wallet, creates a team, types an amount and a count, taps send, then
 * checks the server's wallet and the first message of the team's local history. The other types an
 * amount of only "." and expects the input tip as a toast while the screen stays open. A new
 * server is started before each test and kept in a field that the test bodies and the
 * ChatTestSession helpers share.
 */
package com.dratavan.erban.luckymoney.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** In a team chat the user puts money into a lucky money: it leaves the wallet and shows in the team chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyMoneyCreationActivityTest {

    /**
     * The server for the current test; tests read and seed its auth and wallet state directly
     * rather than through the app.
     */
    private TestServer server;

    @Before
    public void setUp() {
        // Runs before each test's own steps, so no test reuses the previous test's server.
        server = ChatTestSession.startServer();
    }

    @Test
    public void sendsLuckyMoneyIntoTeamChat() {
        // Alice is logged in through the session helper, so the activity acts as her; Bob is only
        // signed up so the team has a second member.
        long alice = ChatTestSession.logIn(server, "13800000021");
        long bob = server.auth.signUp("13800000022", "pw");
        // Alice starts with 100; sending 30 must leave 100 - 30 = 70, which is checked after the
        // send.
        server.wallet.credit(alice, 100);
        String teamId = ChatTestSession.createTeam("Friends", bob);

        // The "account" extra carries the id of the team the lucky money goes into.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyMoneyCreationActivity.class)
                .putExtra("account", teamId);
        LuckyMoneyCreationActivity activity = Robolectric.buildActivity(LuckyMoneyCreationActivity.class, intent)
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_lucky_money_amount)).setText("30");
        ((EditText) activity.findViewById(R.id.et_lucky_money_count)).setText("3");
        activity.findViewById(R.id.btn_lucky_money_send).performClick();
        // The activity closing itself is taken as the sign that the send has finished.
        ChatTestSession.waitFor(activity::isFinishing);

        // The wallet map holds diamondNum as a Double; the delta of 0 makes 70 an exact match.
        assertEquals(70.0, (Double) server.wallet.walletOf(alice).get("diamondNum"), 0);
        List<IMMessage> chat = new ArrayList<>();
        // Reads up to 10 messages of the team session, older than an empty anchor message stamped
        // at time 0, from the local message store.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, 0),
                        QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // The callback can run after queryMessageListEx returns, which is why the
                        // test waits for the list to fill before reading it.
                        chat.addAll(result);
                    }
                });
        ChatTestSession.waitFor(() -> !chat.isEmpty());
        // The first message is expected to be the lucky money; the cast throws if its attachment
        // is of another type.
        LuckyMoneyAttachment sent = (LuckyMoneyAttachment) chat.get(0).getAttachment();
        // Amount 30 and count 3 must reach the message exactly as they were typed.
        assertEquals(30.0, sent.getLuckyMoneyInfo().getMoney(), 0);
        assertEquals(3, sent.getLuckyMoneyInfo().getCount());
    }

    @Test
    public void amountThatIsNoNumberShowsTheTip() {
        // A login is still needed for the activity to start, but the team id "1" is never sent to,
        // because the input is rejected first.
        ChatTestSession.logIn(server, "13800000023");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyMoneyCreationActivity.class)
                .putExtra("account", "1");
        LuckyMoneyCreationActivity activity = Robolectric.buildActivity(LuckyMoneyCreationActivity.class, intent)
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_lucky_money_amount)).setText(".");
        ((EditText) activity.findViewById(R.id.et_lucky_money_count)).setText("3");
        // "." does not parse as an amount, so the click must stop at validation.
        activity.findViewById(R.id.btn_lucky_money_send).performClick();

        // The tip must be the latest toast, and the activity must not have begun finishing.
        assertEquals(activity.getString(R.string.lucky_money_input_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
