package com.dratavan.erban.module_hall.im.msgholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.home.fragment.ContactsListFragment;
import com.dratavan.erban.module_hall.hall.activity.ModuleHallActivity;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.HomeMyClassifyInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The hall notice in the messages tab: the hall's owner agrees to a user's application (made while the owner was signed
 * out), an invited user to the hall's invitation, each from the notice in their own app (同意 on the notice's card), and
 * the one who joined is in the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class HallMsgViewHolderTest extends ServerTest {

    private static final HomeMyClassifyInfo MY_HALL = new HomeMyClassifyInfo("我的公会", R.drawable.ic_my_guild);

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    /** The application is made while the owner is signed out: its notice waits in the IM until they sign in again. */
    @Test
    public void ownerSigningInLaterAgreesToAnApplication() {
        String[] applicant = CommunityTestSession.otherUser(server, "13800002611", "小张");
        GamesTestSession.logInHallOwner(server, "13800002612", 41, "星空厅");
        AuthModel.get().logout().subscribe((s, t) -> { });
        AccountTestSession.post(server, "hall/apply", "uid", applicant[0], "hallId", "41", "ticket", applicant[1]);
        GamesTestSession.logInHallOwner(server, "13800002612", 41, "星空厅");
        MainActivity main = messagesTab();

        RecyclerView chat = chat(main, "小张", 1);
        assertEquals("入厅申请", text(chat, 0, R.id.tv_title));
        assertEquals("小张申请加入星空厅", text(chat, 0, R.id.tv_content));
        MoneyTestSession.tap(card(chat, 0).findViewById(R.id.stv_agree));
        assertEquals("确认小张加入公会?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        GamesTestSession.waitFor(() -> "已同意".equals(text(chat, 0, R.id.tv_result)));

        // 我的公会 on the me tab lists the applicant among the hall's members
        myHall(main).performClick();
        ModuleHallActivity hall = Robolectric.buildActivity(ModuleHallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        List<MemberInfo> members = ((GroupMemberListAdapter) ((RecyclerView) hall.findViewById(com.xuanyi.accompany.R.id.recycler_view)).getAdapter()).getData();
        GamesTestSession.waitFor(() -> members.size() == 2);
        assertEquals("小张", members.get(1).getNick());
    }

    @Test
    public void invitedUserAgreesToJoin() {
        MainActivity main = invited("13800002621", "厅主阿月", 42, "月亮厅", 1);
        RecyclerView chat = chat(main, "厅主阿月", 1);
        assertEquals("厅主阿月邀请你加入月亮厅", text(chat, 0, R.id.tv_content));
        MoneyTestSession.tap(card(chat, 0).findViewById(R.id.stv_agree));
        GamesTestSession.waitFor(() -> "已同意".equals(text(chat, 0, R.id.tv_result)));
        // my app now holds my hall: the me tab offers 我的公会
        myHall(main);
    }

    /** Invited twice into the hall, the user agrees on one notice; the other's 同意 answers that it was handled. */
    @Test
    public void aNoticeAlreadyDecidedShowsHandled() {
        MainActivity main = invited("13800002631", "厅主阿星", 43, "星星厅", 2);
        RecyclerView chat = chat(main, "厅主阿星", 2);
        MoneyTestSession.tap(card(chat, 1).findViewById(R.id.stv_agree));
        GamesTestSession.waitFor(() -> "已同意".equals(text(chat, 1, R.id.tv_result)));
        MoneyTestSession.tap(card(chat, 0).findViewById(R.id.stv_agree));
        GamesTestSession.waitFor(() -> "已处理".equals(text(chat, 0, R.id.tv_result)));
        assertEquals(View.GONE, card(chat, 0).findViewById(R.id.ll_op_layout).getVisibility());
    }

    /**
     * The owner (the phone, with the nick) of a new hall invites me (the next phone, logged in through the app with a
     * fresh IM) the times into it while my main screen shows its messages tab; gives that screen.
     */
    private MainActivity invited(String phone, String nick, long hallId, String hallName, int times) {
        XChatApplication.initSdks();
        String[] owner = CommunityTestSession.otherUser(server, phone, nick);
        server.games.addHall(hallId, hallName, Long.parseLong(owner[0]));
        long me = AccountTestSession.logIn(server, String.valueOf(Long.parseLong(phone) + 1), "小王");
        MainActivity main = messagesTab();
        for (int i = 0; i < times; i++) {
            AccountTestSession.post(server, "hall/invite", "uid", owner[0], "targetUid", String.valueOf(me), "ticket", owner[1]);
        }
        return main;
    }

    /** Opens the main screen and taps its messages tab. */
    private static MainActivity messagesTab() {
        MainActivity main = AccountTestSession.openMain().get();
        ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.TAB_MESSAGE).performClick();
        return main;
    }

    /**
     * The user opens the messages tab's one chat, which its row names by the nick of the one it is from, once it holds
     * count messages; gives its message list.
     */
    private static RecyclerView chat(MainActivity main, String from, int count) {
        RecyclerView recents = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsListFragment) recents = f.getView().findViewById(R.id.recycler_view);
        }
        RecyclerView list = recents;
        AccountTestSession.waitFor(main, () -> list.getChildCount() == 1);
        assertEquals(from, ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        list.getChildAt(0).performClick();
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        AccountTestSession.waitFor(chat, () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == count);
        return messages;
    }

    /** The hall notice's card of the chat's message at the position (0 the oldest). */
    private static View card(RecyclerView chat, int position) {
        return ChatTestSession.layOut(chat).getLayoutManager().findViewByPosition(position).findViewById(R.id.cl_container);
    }

    private static String text(RecyclerView chat, int position, int id) {
        return ((TextView) card(chat, position).findViewById(id)).getText().toString();
    }

    /** The user taps the me tab; once it offers 我的公会 (the app holds the user's hall), gives that entry. */
    @SuppressWarnings("unchecked")
    private static View myHall(MainActivity main) {
        RecyclerView items = ((FragmentMeBinding) DataBindingUtil.getBinding(AccountTestSession.meTab(main).getView())).rvClassify;
        List<HomeMyClassifyInfo> entries = ((BaseQuickAdapter<HomeMyClassifyInfo, ?>) items.getAdapter()).getData();
        GamesTestSession.waitFor(() -> entries.contains(MY_HALL));
        return ChatTestSession.layOut(items).findViewHolderForAdapterPosition(entries.indexOf(MY_HALL)).itemView;
    }
}
