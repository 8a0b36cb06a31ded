/*
 * Drives the private chat's input bar as a user would. tapAction builds two fresh accounts on a
 * local test server, logs one of them in to both the app and the IM, opens the chat with the
 * other, opens the action panel and taps one action. It keeps the server and both uids in fields,
 * so each test calls it first. The test then checks the server's wallet or message records, the
 * IM's stored messages or the next started activity.
 */
package com.dratavan.erban.ui.im.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.DecorationStoreActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.user.UserModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The private chat's input actions (image, gift, chatter box, decoration), tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class P2PChatActionsTest {

    /**
     * Set by tapAction, which starts a new server on each call, and read by the test after it
     * returns.
     */
    private TestServer server;
    private long me, peer;

    /** Logs me in, starts the IM set-up as the app does once its terms are agreed, opens my chat with a new user as the app does and taps the input action at index. */
    private NimP2PMessageActivity tapAction(String phone, int index) {
        server = ChatTestSession.startServer();
        // The peer's phone is the prefix plus "2" and the user's is the prefix plus "1", so one
        // prefix per test gives two distinct accounts.
        peer = server.auth.signUp(phone + "2", "pw-" + phone + "2");
        String[] user = AccountTestSession.signUp(server, phone + "1");
        // The nick and avatar go through the app's own update call, with the new account's ticket
        // taken from user[1].
        ChatTestSession.post(server, "user/v2/update", "nick", "小明", "avatar", "a.png", "ticket", user[1]);
        me = AccountTestSession.keep(user);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me), "token"));
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        // Waits for the refreshed current-user cache to hold this uid, so the chat opens only
        // after the app has this user's info.
        ChatTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo() != null
                && UserModel.get().getCacheLoginUserInfo().getUid() == me);
        SessionHelper.init();
        NimP2PMessageActivity chat = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, String.valueOf(peer)));
        // The more button opens the action panel; only then is the action at index tapped.
        chat.findViewById(R.id.nim_input_more_button).performClick();
        ((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(index).performClick();
        return chat;
    }

    @Test
    public void giftPickedAndSentReachesTheFriend() {
        NimP2PMessageActivity chat = tapAction("1380000271", 1);
        // The credit is made after tapAction has opened the gift dialog and before a gift is
        // picked.
        server.wallet.credit(me, 150);
        ChatTestSession.giveGift((GiftDialog) ShadowDialog.getLatestDialog(), 1); // 棒棒糖, 100

        // Sending is asynchronous, so the test waits for the peer's crystals to change before
        // checking exact sums.
        ChatTestSession.waitFor(() -> (Double) server.wallet.walletOf(peer).get("crystals") > 0);
        // 150 credited minus the 100-diamond gift leaves 50.
        assertEquals(50.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        assertEquals(100.0, (Double) server.wallet.walletOf(peer).get("crystals"), 0);
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<IMMessage> sent = ChatTestSession.stored(peer, 1);
        assertTrue(sent.get(0).getAttachment() instanceof GiftAttachment);
        // my gift's name and count show whole on my (right) side of the screen
        View screen = ChatTestSession.layOut(chat.getWindow().getDecorView());
        for (int id : new int[]{R.id.gift_name, R.id.gift_number}) {
            View text = screen.findViewById(id);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            // Each text must lie wholly between x 540 and x 1080 in the window.
            assertTrue("the gift's words show at my side", at[0] >= 540 && at[0] + text.getWidth() <= 1080);
        }
    }

    @Test
    public void chatterBoxSendsItsTopicsToTheFriend() {
        tapAction("1380000272", 2);
        // The server records a chatter-box report for this pair; its list containing 1 shows the
        // action reached the server.
        ChatTestSession.waitFor(() -> server.messages.topicBoxReports(me, peer).contains(1L));
        List<IMMessage> sent = ChatTestSession.stored(peer, 1);
        // The one message sent to the peer carries three topics.
        assertEquals(3, ((ChatterBoxAttachment) sent.get(0).getAttachment()).listArray.size());
    }

    @Test
    public void decorationOpensTheDecorationStore() {
        NimP2PMessageActivity chat = tapAction("1380000273", 3);
        // Robolectric records the intent the tap started instead of launching it.
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(DecorationStoreActivity.class.getName(), store.getComponent().getClassName());
    }
}
