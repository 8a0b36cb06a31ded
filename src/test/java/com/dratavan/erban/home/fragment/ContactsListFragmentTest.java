/*
 * Runs on a plain Application and drives the IM SDK directly. It resets NimServer, registers Bob
 * as account 1002, logs in account 1001 and receives three text messages from Bob. It then hosts
 * the messages fragment in a bare activity and checks that the first row shows Bob's nick and an
 * unread count of 3.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.local.LocalUser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * DRAFT (runs once ContactsListFragment compiles). The messages tab: its first page lists who wrote with
 * their unread count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsListFragmentTest {

    @Test
    public void messagesTabListsContactWithUnreadCount() {
        // Gives BasicConfig the Robolectric application as its context before any of the SDK calls
        // below.
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        NimServer.get().reset();
        NimServer.get().putUser(new LocalUser("1002", "Bob", "", GenderEnum.MALE));
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
        for (String text : new String[]{"hi", "hello again", "?"}) {
            IMMessage message = MessageBuilder.createTextMessage("1002", SessionTypeEnum.P2P, text);
            // The sender is set to Bob so each message is received from 1002; the three messages
            // give the expected unread count of 3.
            message.setFromAccount("1002");
            NimServer.get().receive(message);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ContactsListFragment.newInstance()).commitNow();
        // Runs the main-thread work the fragment posts, so the list can be filled before it is
        // laid out.
        ShadowLooper.idleMainLooper();

        RecyclerView list = host.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewByPosition(0) relies on the layout just done; before that layout no row is
        // bound.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
    }
}
