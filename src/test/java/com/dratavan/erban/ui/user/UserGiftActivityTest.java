package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The gift detail page, opened from the user page: the achievement wall counts what the user received and
 * tells how to light a gift; its switch shows the received gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserGiftActivityTest extends ServerTest {

    @Test
    public void achievementsThenReceivedGifts() {
        long me = AccountTestSession.logIn(server, "13600001001", "收礼人");
        String[] fan = AccountTestSession.signUp(server, "13600001002");
        server.wallet.credit(Long.parseLong(fan[0]), 100);
        AccountTestSession.post(server, "gift/sendV4", "uid", fan[0], "targetUids", String.valueOf(me),
                "giftId", "1", "giftNum", "3", "ticket", fan[1]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUserInfo(host, me);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.tv_gift_detail).performClick();
        UserGiftActivity gifts = Robolectric.buildActivity(UserGiftActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        View group = gifts.getSupportFragmentManager().findFragmentByTag("userInfoGiftGroupFrg").getView();
        ViewGroup shown = group.findViewById(R.id.fl_gift_container);

        // the wall: its title, then the catalogue's three gifts, the rose received three times
        waitFor(() -> shown.getChildCount() == 1 && ((RecyclerView) shown.getChildAt(0)).getAdapter().getItemCount() == 4);
        RecyclerView wall = laidOut((RecyclerView) shown.getChildAt(0));
        View rose = wall.getChildAt(1);
        assertEquals("玫瑰", ((TextView) rose.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("3", ((TextView) rose.findViewById(R.id.tv_gift_num)).getText().toString());
        rose.findViewById(R.id.cl_container_gift_achievement).performClick();
        assertEquals("收到10个玫瑰即可点亮", ShadowToast.getTextOfLatestToast());

        TextView label = group.findViewById(R.id.tv_label_change);
        assertEquals("收到的礼物", label.getText().toString());
        label.performClick();
        waitFor(() -> shown.getChildAt(0) != wall && shown.getChildCount() == 1);
        RecyclerView received = shown.findViewById(R.id.rv_gift);
        waitFor(() -> received.getAdapter() != null && received.getAdapter().getItemCount() == 1);
        assertEquals("x3", ((TextView) laidOut(received).getChildAt(0).findViewById(R.id.gift_num)).getText().toString());
        assertEquals("礼物成就", label.getText().toString());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }
}
