/*
 * Each test seeds users and data on the server through AccountTestSession, CommunityTestSession
 * and the server's own helpers, logs in a visitor, and opens the old page with open(). open()
 * builds the page from an intent whose "userId" extra is a long. It also stores the controller in
 * page, and closePage destroys whatever controller page holds after each test. Tabs are chosen by
 * finding their text under mi_user_info and clicking it.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.miniworld.MiniWorldQuitTest;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.user.adapter.UserInfoCarAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The old user page, which nothing starts, opened as its intent is read (the "userId" extra): its car tab lists
 * the cars the user bought in the shop, and its profile tab shows the worlds the user joined and the hall the user
 * is in, which a visitor applies to join.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoOldActivityTest extends ServerTest {

    @Test
    public void theCarTabListsTheirCars() {
        // otherUser returns the uid at index 0 and the ticket at index 1, as the later calls use
        // them.
        String[] owner = CommunityTestSession.otherUser(server, "13600004001", "车主");
        server.wallet.credit(Long.parseLong(owner[0]), 500);
        // Buys shop item 12 of dress type 1 with the credited 500, so the owner has one car.
        AccountTestSession.post(server, "dress/shop/purse", "dressShopId", "12", "dressType", "1", "ticket", owner[1]);
        AccountTestSession.logIn(server, "13600004002", "访客");

        UserInfoOldActivity page = open(owner[0]);
        CommunityTestSession.find(page.findViewById(R.id.mi_user_info), "座驾").performClick();
        // The car tab is found among the page's fragments by its type; its root view is the list
        // itself.
        UserInfoCarFragment tab = (UserInfoCarFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserInfoCarFragment).findFirst().get();
        RecyclerView list = (RecyclerView) tab.getView();
        // Three rows: a header whose count reads "(1)", the bought car at adapter index 1, and the
        // send-a-car row last.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("(1)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title_number)).getText().toString());
        assertEquals("座驾2", ((CarInfo) ((UserInfoCarAdapter) list.getAdapter()).getData().get(1).getData()).getName());
        assertEquals("送TA一部", ((TextView) list.getChildAt(2).findViewById(R.id.tv_send_car)).getText().toString());
    }

    @Test
    public void theProfileTabShowsTheirWorlds() {
        String[] founder = CommunityTestSession.otherUser(server, "13600004011", "发起人");
        String[] member = CommunityTestSession.otherUser(server, "13600004012", "书友");
        long worldId = server.community.addWorld(Long.parseLong(founder[0]), "读书会", "一起读书", "每周一本");
        // A second world by the same founder that the member never joins, so it must not appear.
        server.community.addWorld(Long.parseLong(founder[0]), "跑步团", "一起跑步", "每天五公里");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", member[1]);
        AccountTestSession.logIn(server, "13600004013", "访客");

        UserInfoOldActivity page = open(member[0]);
        CommunityTestSession.find(page.findViewById(R.id.mi_user_info), "资料").performClick();
        RecyclerView desc = page.findViewById(R.id.rv_desc);
        waitFor(() -> CommunityTestSession.find(desc, "读书会") != null);
        // The section title appears together with the joined world.
        assertNotNull(CommunityTestSession.find(desc, "TA的世界"));
        assertNull(CommunityTestSession.find(desc, "跑步团"));
    }

    @Test
    public void aHallMembersPageShowsTheHallToApplyTo() {
        String[] owner = CommunityTestSession.otherUser(server, "13600004021", "厅主");
        String[] member = CommunityTestSession.otherUser(server, "13600004022", "厅员");
        // Hall 9 has the owner and the member, and the public group created next belongs to hall
        // 9.
        server.games.addHall(9, "星河厅", Long.parseLong(owner[0]), Long.parseLong(member[0]));
        AccountTestSession.post(server, "hall/chat/create", "uid", owner[0], "hallId", "9", "name", "星河公开群",
                "icon", "icon.png", "isOpen", "1", "ticket", owner[1]);
        // the apply button reads the certification of the page's user
        server.user.certify(Long.parseLong(member[0]));
        // The uid logIn returns is what the server's applicant list for hall 9 should then hold.
        long me = AccountTestSession.logIn(server, "13600004023", "访客");

        UserInfoOldActivity page = open(member[0]);
        CommunityTestSession.find(page.findViewById(R.id.mi_user_info), "资料").performClick();
        RecyclerView desc = page.findViewById(R.id.rv_desc);
        waitFor(() -> CommunityTestSession.find(desc, "星河厅") != null);
        assertEquals("星河公开群", ((TextView) desc.findViewById(R.id.tv_public_team_name)).getText().toString());
        View apply = desc.findViewById(R.id.stv_apply_hall);
        assertTrue(AccountTestSession.tappable(apply));
        assertEquals("申请入厅", ((TextView) apply).getText().toString());
        apply.performClick();
        // Confirms the apply dialog through the button that carries that text.
        DeleteOwnDynamicTest.click(ShadowDialog.getLatestDialog(), "确定");
        // Polls until the server has recorded the visitor as an applicant to hall 9.
        waitFor(() -> server.halls.applicants(9).contains(me));
    }

    @Test
    public void anotherUsersPageLeavesTheFollowButtonAlone() {
        String[] stranger = CommunityTestSession.otherUser(server, "13600004031", "路人");
        String[] idol = CommunityTestSession.otherUser(server, "13600004032", "偶像");
        long me = AccountTestSession.logIn(server, "13600004033", "粉丝");
        // The visitor follows the idol on the server before either page opens, so the idol's page
        // should show already-followed and the stranger's should not.
        AccountTestSession.post(server, "fans/like", "uid", String.valueOf(me), "likedUid", idol[0], "type", "1",
                "ticket", AuthModel.get().getTicket());
        UserInfoFollowTest.FollowState followState = new UserInfoFollowTest.FollowState();
        EventBus.getDefault().register(followState);
        UserInfoOldActivity strangersPage = open(stranger[0]);
        // The next open() replaces page, so below keeps the stranger's controller; it is destroyed
        // here, while closePage destroys the idol's page.
        ActivityController<UserInfoOldActivity> below = page;
        TextView follow = strangersPage.findViewById(R.id.attention_layout);
        waitFor(() -> followState.of == Long.parseLong(stranger[0]));
        EventBus.getDefault().unregister(followState);
        assertEquals(strangersPage.getString(R.string.attention), follow.getText().toString());

        UserInfoOldActivity idolsPage = open(idol[0]);
        TextView idolsFollow = idolsPage.findViewById(R.id.attention_layout);
        waitFor(() -> idolsPage.getString(R.string.already_attention).equals(idolsFollow.getText().toString()));
        // Read after the idol's page has shown its followed state, so an answer for the idol
        // landing on the stranger's page would show up here.
        String shown = follow.getText().toString();
        // The stranger's page is destroyed before the assertion, so it is closed even when the
        // assertion fails.
        below.pause().stop().destroy();
        assertEquals(strangersPage.getString(R.string.attention), shown);
    }

    @Test
    public void ownPageDropsAWorldLeftRightAfterItShowed() {
        String[] founder = CommunityTestSession.otherUser(server, "13600004041", "发起人");
        long worldId = server.community.addWorld(Long.parseLong(founder[0]), "读书会", "一起读书", "每周一本");
        long me = AccountTestSession.logIn(server, "13600004042", "书友");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", AuthModel.get().getTicket());
        UserInfoOldActivity ownPage = open(String.valueOf(me));
        CommunityTestSession.find(ownPage.findViewById(R.id.mi_user_info), "资料").performClick();
        RecyclerView desc = ownPage.findViewById(R.id.rv_desc);
        // The joined world shows first; the test then leaves it from the world's guest page.
        waitFor(() -> CommunityTestSession.find(desc, "读书会") != null);

        MiniWorldGuestPageActivity world = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        // "2成员" counts the founder and this user, which shows the guest page has loaded before the
        // quit.
        waitFor(() -> "2成员".equals(((TextView) world.findViewById(R.id.tv_world_member_count)).getText().toString()));
        MiniWorldQuitTest.moreAction(world.findViewById(R.id.title_bar)).performClick();
        ChatTestSession.tappable(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                R.id.tv_world_guest_page_quit).performClick();
        // button1 is the dialog's positive button, which confirms the quit.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // the page draws it once its 2 seconds between redraws are up
        waitFor(() -> {
            // Advances the main looper a second at a time, so the page's redraw delay passes while
            // the condition is polled.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return CommunityTestSession.find(desc, "读书会") == null;
        });
    }

    /**
     * Holds only the most recently opened page's controller, so a test that opens two pages must
     * close the first one itself.
     */
    private ActivityController<UserInfoOldActivity> page;

    private UserInfoOldActivity open(String uid) {
        // The uid string is parsed to a long, so the "userId" extra is stored with the long type.
        page = Robolectric.buildActivity(UserInfoOldActivity.class, new Intent().putExtra("userId", Long.parseLong(uid))).setup();
        return page.get();
    }

    /** Closes the page, so that its fragments stop listening for a later test's user updates. */
    @After
    public void closePage() {
        page.pause().stop().destroy();
    }
}
