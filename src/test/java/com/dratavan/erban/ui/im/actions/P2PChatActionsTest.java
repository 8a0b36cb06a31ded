package com.dratavan.erban.ui.im.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The private chat's input actions (image, gift, chatter box, decoration), tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class P2PChatActionsTest {

    private TestServer server;
    private long me, peer;

    /** Logs me in, starts the IM set-up as the app does once its terms are agreed, opens my chat with a new user as the app does and taps the input action at index. */
    private NimP2PMessageActivity tapAction(String phone, int index) {
        server = ChatTestSession.startServer();
        peer = server.auth.signUp(phone + "2", "pw-" + phone + "2");
        String[] user = AccountTestSession.signUp(server, phone + "1");
        ChatTestSession.post(server, "user/v2/update", "nick", "小明", "avatar", "a.png", "ticket", user[1]);
        me = AccountTestSession.keep(user);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(me), "token"));
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        ChatTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo() != null
                && UserModel.get().getCacheLoginUserInfo().getUid() == me);
        SessionHelper.init();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NimP2PMessageActivity.start(from, String.valueOf(peer));
        Intent intent = shadowOf(from).getNextStartedActivity();
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class, intent).setup().get();
        chat.findViewById(R.id.nim_input_more_button).performClick();
        ((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(index).performClick();
        return chat;
    }

    private List<IMMessage> stored() {
        List<IMMessage> stored = new ArrayList<>();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(String.valueOf(peer), SessionTypeEnum.P2P, 0),
                        QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        stored.addAll(result);
                    }
                });
        return stored;
    }

    @Test
    public void giftPickedAndSentReachesTheFriend() {
        NimP2PMessageActivity chat = tapAction("1380000271", 1);
        server.wallet.credit(me, 150);
        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        // a cold gift list shows the load-failed page first; the user taps reload
        if (gifts.findViewById(R.id.layout_load_failed).getVisibility() == View.VISIBLE) {
            gifts.findViewById(R.id.tv_reload).performClick();
        }
        ChatTestSession.waitFor(() -> gifts.findViewById(R.id.layout_loading).getVisibility() != View.VISIBLE);
        RecyclerView page = (RecyclerView) ((ViewGroup) gifts.findViewById(R.id.gridView)).getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 600);
        page.findViewHolderForAdapterPosition(1).itemView.performClick(); // 棒棒糖, 100
        gifts.findViewById(R.id.btn_send).performClick();

        ChatTestSession.waitFor(() -> (Double) server.wallet.walletOf(peer).get("crystals") > 0);
        assertEquals(50.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        assertEquals(100.0, (Double) server.wallet.walletOf(peer).get("crystals"), 0);
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<IMMessage> sent = stored();
        ChatTestSession.waitFor(() -> sent.size() == 1);
        assertTrue(sent.get(0).getAttachment() instanceof GiftAttachment);
    }

    @Test
    public void chatterBoxSendsItsTopicsToTheFriend() {
        tapAction("1380000272", 2);
        ChatTestSession.waitFor(() -> server.messages.topicBoxReports(me, peer).contains(1L));
        List<IMMessage> sent = stored();
        ChatTestSession.waitFor(() -> sent.size() == 1);
        assertEquals(3, ((ChatterBoxAttachment) sent.get(0).getAttachment()).listArray.size());
    }

    @Test
    public void decorationOpensTheDecorationStore() {
        NimP2PMessageActivity chat = tapAction("1380000273", 3);
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(DecorationStoreActivity.class.getName(), store.getComponent().getClassName());
    }
}
