/*
 * Checks three entries of the me tab. Each test logs an account in, opens the main screen through
 * the controller field, taps a view, and reads the next started activity from the Robolectric
 * shadow. The avatar test first waits through meTab() for the nick to load. The broadcaster test
 * marks the account an anchor on the server and waits for the entrance to show. The hall-owner
 * test waits for the classify list's data to hold the income entry, taps its view holder, and
 * rebuilds the address tail from the uid.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.broadcastercenter.BroadcasterHomeActivity;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.HomeMyClassifyInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Base64;
import java.util.List;

/**
 * The me tab's entries: the avatar opens the user's own page; a broadcaster's entrance opens the centre; a hall owner's
 * 牌照房流水 opens the hall's income page.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentEntriesTest extends ServerTest {

    /**
     * Kept so stop() can wind the activity down; it stays null if a test fails before opening it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void avatarOpensTheUsersOwnPage() {
        long uid = AccountTestSession.logIn(server, "13900000531", "Ann");
        MeFragment me = meTab();

        // The size is asserted before the click so that a zero-size avatar fails with a message.
        assertTrue("the avatar has a size", AccountTestSession.tappable(me.getView().findViewById(R.id.iv_user_head)));
        me.getView().findViewById(R.id.iv_user_head).performClick();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        // 0 is what the assertion reads if the "userId" extra is missing.
        assertEquals(uid, page.getLongExtra("userId", 0));
    }

    @Test
    public void aBroadcastersEntranceOpensTheCentre() {
        // The account is made an anchor before the main screen opens, so the tab loads it as one.
        server.user.makeAnchor(AccountTestSession.logIn(server, "13900000533", "Ann"));
        View entrance = meTab().getView().findViewById(R.id.iv_broadcaster_center_entrance);
        // The entrance shows only after the user's status arrives, so it is polled.
        AccountTestSession.waitFor(entrance::isShown);
        // A shown view can still have zero size until it is laid out, so the root is laid out
        // before the width check.
        ChatTestSession.layOut(entrance.getRootView());
        assertTrue("the entrance has a size to tap", entrance.getWidth() > 0);
        entrance.performClick();
        assertEquals(BroadcasterHomeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A hall owner's 牌照房流水 opens the hall's income page, whose address ends in the owner's code, on one line. */
    @Test
    public void aHallOwnersIncomeEntryOpensTheIncomePage() {
        // The owner's uid is kept to rebuild the code expected at the end of the address.
        long uid = GamesTestSession.logInHallOwner(server, "13900000535", 53, "流水厅");
        controller = AccountTestSession.openMain();
        MeFragment me = AccountTestSession.meTab(controller.get());
        RecyclerView items = ((FragmentMeBinding) DataBindingUtil.getBinding(me.getView())).rvClassify;
        // The adapter's own data list is held, so the wait below sees entries added after the list
        // first loads.
        List<HomeMyClassifyInfo> entries = ((BaseQuickAdapter<HomeMyClassifyInfo, ?>) items.getAdapter()).getData();
        // A probe; contains and indexOf locate the adapter's entry through equals.
        HomeMyClassifyInfo income = new HomeMyClassifyInfo("牌照房流水", R.drawable.ic_house_flow);
        AccountTestSession.waitFor(() -> entries.contains(income));
        // The list is laid out first so that a view holder exists at the entry's position.
        ChatTestSession.layOut(items).findViewHolderForAdapterPosition(entries.indexOf(income)).itemView.performClick();

        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The code is the uid plus 1000 in lower-case hex, Base64-encoded: uid 5 gives 1005, hex
        // "3ed", whose three ASCII bytes are encoded.
        String code = Base64.getEncoder().encodeToString(Long.toHexString(uid + 1000).getBytes());
        assertTrue(page.getStringExtra(CommonWebViewActivity.EXTRA_URL).endsWith("/statistic/serial.html?codes=" + code));
        // Logs the owner out at the end; both the result and the error are ignored.
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    /** The main screen on its me tab, once the logged-in user shows there. */
    private MeFragment meTab() {
        // Sets the controller field too, so the after-hook destroys this activity.
        controller = AccountTestSession.openMain();
        MeFragment me = AccountTestSession.meTab(controller.get());
        FragmentMeBinding binding = DataBindingUtil.getBinding(me.getView());
        // Waiting for the nick set at log-in means the user's data has reached the tab before
        // anything is tapped.
        AccountTestSession.waitFor(() -> "Ann".equals(binding.worldNickview.getText().toString()));
        return me;
    }
}
