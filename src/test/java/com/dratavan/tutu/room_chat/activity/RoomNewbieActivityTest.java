package com.dratavan.tutu.room_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.testserver.TestServer;
import com.dratavan.testserver.UserHandlers;
import com.dratavan.tutu.room_chat.fragment.NewbieFilterDialog;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.im.custom.bean.NewbieHelloAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现萌新, offered from the charm level that the gifts a user received reach: the newbie list shows users who signed up
 * lately; from the messages tab the user greets one with a greeting line picked on the greeting screen, and the greeting
 * reaches the newbie's chat; in the room's messages the user filters the list by gender.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomNewbieActivityTest {

    @Test
    public void greetsANewbie() {
        TestServer server = ChatTestSession.startServer();
        MainActivity main = logInWithCharm(server, "13800003341", "13800003346");
        String newbie = newbie(server, "13800003342", "Lily", "2");
        server.messages.addGreeting("欢迎来到这里");
        server.messages.addGreeting("一起聊聊吧");

        ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.TAB_MESSAGE).performClick();
        RoomNewbieActivity newbies = openNewbies(main);
        RecyclerView list = newbies.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        assertEquals("Lily", shownNames(list).get(0));
        TextView hello = ChatTestSession.tappable(newbies.getWindow().getDecorView(), R.id.attention_img);
        assertEquals("打招呼", hello.getText().toString());
        hello.performClick();

        RoomNewbieMessageActivity greet = Robolectric.buildActivity(RoomNewbieMessageActivity.class,
                shadowOf(newbies).getNextStartedActivity()).setup().get();
        RecyclerView lines = greet.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        ChatTestSession.waitFor(() -> lines.getAdapter().getItemCount() >= 2);
        TextView send = ChatTestSession.tappable(greet.getWindow().getDecorView(), R.id.tv_send);
        assertEquals("发送", send.getText().toString());
        send.performClick();
        ChatTestSession.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("欢迎来到这里", ((NewbieHelloAttachment) ChatTestSession.stored(newbie, SessionTypeEnum.P2P).get(0)
                .getAttachment()).getNewbieHelloInfo().getMessage());
    }

    @Test
    public void filtersTheNewbiesInTheRoom() {
        TestServer server = ChatTestSession.startServer();
        logInWithCharm(server, "13800003343", "13800003347");
        newbie(server, "13800003344", "Tom", "1");
        newbie(server, "13800003345", "Lily", "2");

        RoomMsgActivity messages = ChatTestSession.open(RoomMsgActivity.class, RoomMsgActivity::start);
        RoomNewbieActivity newbies = openNewbies(messages);
        RecyclerView list = newbies.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        assertTrue(shownNames(list).contains("Tom"));

        View filter = newbies.findViewById(R.id.iv_filter);
        assertTrue("筛选 has a size", AccountTestSession.tappable(filter));
        filter.performClick();
        ChatTestSession.waitFor(() -> newbies.getSupportFragmentManager().findFragmentByTag("NewbieFilterDialog") != null);
        View sheet = ((NewbieFilterDialog) newbies.getSupportFragmentManager().findFragmentByTag("NewbieFilterDialog"))
                .getDialog().getWindow().getDecorView();
        ChatTestSession.tappable(sheet, R.id.rb_gender_female).performClick();
        TextView confirm = ChatTestSession.tappable(sheet, R.id.btn_confirm);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();

        ChatTestSession.waitFor(() -> !shownNames(list).contains("Tom"));
        assertEquals("Lily", shownNames(list).get(0));
    }

    /**
     * The phone logs in and reaches the charm level from which 发现萌新 is offered as a user does: a fan sends it gifts
     * (20 跑车, 20000 diamonds, charm level 5); the main screen opens and has its start-up config.
     */
    private static MainActivity logInWithCharm(TestServer server, String phone, String fanPhone) {
        long me = ChatTestSession.logIn(server, phone);
        String[] fan = AccountTestSession.signUp(server, fanPhone);
        server.wallet.credit(Long.parseLong(fan[0]), 20000);
        AccountTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(me), "giftId", "3", "giftNum", "20",
                "ticket", fan[1]);
        AccountTestSession.post(server, "user/v2/update", "nick", "Ann", "avatar", "a.png",
                "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());
        ChatTestSession.await(UserModel.get().updateCurrentUserInfo());
        MainActivity main = AccountTestSession.openMain().get();
        ChatTestSession.waitFor(() -> InitialModel.get().getFindNewbieCharmLevel() == UserHandlers.FIND_NEWBIE_CHARM_LEVEL);
        return main;
    }

    /** The user taps 发现萌新 once the messages screen shows it; gives the newbie list that opens, once it has loaded. */
    private static RoomNewbieActivity openNewbies(Activity messages) {
        AccountTestSession.waitFor(messages, () -> messages.findViewById(R.id.fl_newbie).isShown());
        ChatTestSession.tappable(messages.getWindow().getDecorView(), R.id.fl_newbie).performClick();
        RoomNewbieActivity newbies = Robolectric.buildActivity(RoomNewbieActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        RecyclerView list = newbies.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return newbies;
    }

    /** A newbie signs up with the nick and gender (1 male, 2 female); gives the uid. */
    private static String newbie(TestServer server, String phone, String nick, String gender) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", nick, "gender", gender, "ticket", user[1]);
        return user[0];
    }

    /** The newbies' names as the list shows them on the screen, top first. */
    private static List<String> shownNames(RecyclerView list) {
        ChatTestSession.layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_userName)).getText().toString());
        }
        return names;
    }
}
