package com.dratavan.erban.ui.im.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.local.LocalUser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The black list screen lists whom the user blocked; a swiped row's remove takes the user off the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackListManageActivityTest {

    @Test
    public void listsBlockedUserAndRemovesIt() {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        NimServer.get().reset();
        NimServer.get().putUser(new LocalUser("1002", "Bob", "", GenderEnum.MALE));
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
        NIMClient.getService(FriendService.class).addToBlackList("1002");

        BlackListManageActivity activity = Robolectric.buildActivity(BlackListManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        ChatTestSession.layOut(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        View remove = row.findViewById(R.id.tv_remove);
        row.findViewById(R.id.rl_content).setTranslationX(-remove.getWidth());
        remove.performClick();
        ChatTestSession.waitFor(() -> !NIMClient.getService(FriendService.class).isInBlackList("1002"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList("1002"));
    }
}
