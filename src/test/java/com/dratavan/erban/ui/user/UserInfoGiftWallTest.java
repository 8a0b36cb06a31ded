package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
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

/** The user page's gift wall: the gifts a user received show on their page with the count received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoGiftWallTest extends ServerTest {

    @Test
    public void receivedGiftsShowOnThePage() {
        long me = AccountTestSession.logIn(server, "13800000201", "收礼人");
        String[] fan = AccountTestSession.signUp(server, "13800000202");
        server.wallet.credit(Long.parseLong(fan[0]), 100);
        for (int i = 0; i < 2; i++) {
            AccountTestSession.post(server, "gift/sendV4", "uid", fan[0], "targetUids", String.valueOf(me),
                    "giftId", "1", "giftNum", "2", "ticket", fan[1]);
        }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUserInfo(host, me);
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView wall = page.get().findViewById(R.id.rv_gift);
        waitFor(() -> wall.getAdapter() != null && wall.getAdapter().getItemCount() == 1);
        wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        wall.layout(0, 0, 1080, 400);
        assertEquals("x4", ((TextView) wall.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        page.get().findViewById(R.id.iv_user_back).performClick();
        page.pause().stop().destroy();
    }
}
