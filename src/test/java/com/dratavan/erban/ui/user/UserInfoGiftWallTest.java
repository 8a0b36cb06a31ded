/*
 * A shared helper logs in the receiver, signs up a fan, credits the fan's wallet on the server,
 * and has the fan send gift 1 twice through gift/sendV4. It then opens the receiver's page from a
 * bare host Activity. One test reads the page's gift wall count and its level and charm badges.
 * The other opens the gift detail page, checks the rose on the achievement wall and its toast,
 * then switches the label to the received-gift list. Both tests end by driving their controllers
 * to destroy.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static com.dratavan.erban.ui.im.ChatTestSession.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The gifts a user received: on their page's gift wall with the count received, and on the gift detail page it
 * opens, whose achievement wall counts them and tells how to light a gift, and whose switch shows the received gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoGiftWallTest extends ServerTest {

    /** A fan sends the user roses (twice, num each); the user's page opens. */
    private ActivityController<UserInfoActivity> pageOfOneGivenRoses(String phone, String fanPhone, String num) {
        // The two tests pass different phone pairs, so their receivers and fans are separate
        // accounts.
        long me = AccountTestSession.logIn(server, phone, "收礼人");
        String[] fan = AccountTestSession.signUp(server, fanPhone);
        server.wallet.credit(Long.parseLong(fan[0]), 100);
        // Two sends of num each, so num "2" gives x4 on the wall and num "1" gives a count of 2 on
        // the achievement wall.
        for (int i = 0; i < 2; i++) {
            AccountTestSession.post(server, "gift/sendV4", "uid", fan[0], "targetUids", String.valueOf(me),
                    "giftId", "1", "giftNum", num, "ticket", fan[1]);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUserInfo(host, me);
        // Returns the controller, not the activity, so the caller can take the page through pause,
        // stop and destroy.
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** The page shows the gifts on the wall, and the user's level and the charm level (from the gifts) as their badges. */
    @Test
    public void receivedGiftsAndLevelsShowOnThePage() {
        ActivityController<UserInfoActivity> page = pageOfOneGivenRoses("13800000201", "13800000202", "2");
        RecyclerView wall = page.get().findViewById(R.id.rv_gift);
        waitFor(() -> wall.getAdapter() != null && wall.getAdapter().getItemCount() == 1);
        // layOut lays the list out so child 0 exists; one gift type sent twice at 2 each adds up
        // to x4.
        assertEquals("x4", ((TextView) layOut(wall).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        ImageView level = page.get().findViewById(R.id.iv_user_level), charm = page.get().findViewById(R.id.iv_user_charm);
        waitFor(page.get(), () -> level.getDrawable() != null && charm.getDrawable() != null);
        // Both badge images must be laid out wider than they are tall, which is checked only after
        // both drawables have arrived.
        assertTrue(level.getWidth() > level.getHeight() && charm.getWidth() > charm.getHeight());
        page.get().findViewById(R.id.iv_user_back).performClick();
        page.pause().stop().destroy();
    }

    @Test
    public void theDetailPageShowsAchievementsThenReceivedGifts() {
        ActivityController<UserInfoActivity> page = pageOfOneGivenRoses("13600001001", "13600001002", "1");
        page.get().findViewById(R.id.tv_gift_detail).performClick();
        ActivityController<UserGiftActivity> detail = Robolectric.buildActivity(UserGiftActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup();
        UserGiftActivity gifts = detail.get();
        // The fragment is found by its tag; its container fl_gift_container holds one list at a
        // time, and the label swaps that list.
        View group = gifts.getSupportFragmentManager().findFragmentByTag("userInfoGiftGroupFrg").getView();
        ViewGroup shown = group.findViewById(R.id.fl_gift_container);

        // the wall: its title, then the catalogue's three gifts, the rose received twice
        waitFor(() -> shown.getChildCount() == 1 && ((RecyclerView) shown.getChildAt(0)).getAdapter().getItemCount() == 4);
        RecyclerView wall = layOut((RecyclerView) shown.getChildAt(0));
        // The title row sits at child 0, so the rose is child 1.
        View rose = wall.getChildAt(1);
        assertEquals("玫瑰", ((TextView) rose.findViewById(R.id.tv_gift_name)).getText().toString());
        // Two sends of one rose each show as 2.
        assertEquals("2", ((TextView) rose.findViewById(R.id.tv_gift_num)).getText().toString());
        // A gift not yet lit answers a tap with a toast telling how many must be received; here
        // that is 10 roses.
        rose.findViewById(R.id.cl_container_gift_achievement).performClick();
        assertEquals("收到10个玫瑰即可点亮", ShadowToast.getTextOfLatestToast());

        TextView label = group.findViewById(R.id.tv_label_change);
        assertEquals("收到的礼物", label.getText().toString());
        label.performClick();
        // Waits until the container's single child is no longer the wall, which shows the wall was
        // replaced rather than added to.
        waitFor(() -> shown.getChildAt(0) != wall && shown.getChildCount() == 1);
        RecyclerView received = shown.findViewById(R.id.rv_gift);
        waitFor(() -> received.getAdapter() != null && received.getAdapter().getItemCount() == 1);
        // The received list has one row for the rose, with x2 from the two single sends.
        assertEquals("x2", ((TextView) layOut(received).getChildAt(0).findViewById(R.id.gift_num)).getText().toString());
        // The label flips to name the other view, the achievement wall, once the received list
        // shows.
        assertEquals("礼物成就", label.getText().toString());
        // The detail page is destroyed before the user page that started it.
        detail.pause().stop().destroy();
        page.pause().stop().destroy();
    }
}
