/*
 * Follows the path from a private chat to the report page. The chat's black-list icon starts
 * AddBlackListActivity, which the test builds from that intent and which loads the peer's nick.
 * Its report view then starts the web view with a report URL naming the peer.
 */
package com.dratavan.erban.ui.im.avtivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From a private chat the user opens the other's black-list page, which names them, and reports them from its 举报. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddBlackListActivityTest {

    @Test
    public void reportsTheUserFromTheirChat() {
        TestServer server = ChatTestSession.startServer();
        // peer[0] is the other user's uid as a string; it is the chat's account and goes into the
        // report URL.
        String[] peer = CommunityTestSession.otherUser(server, "13800009811", "小吵");
        // The viewing user logs in after the peer account exists.
        ChatTestSession.logIn(server, "13800009812");

        NimP2PMessageActivity chat = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, peer[0]));
        MoneyTestSession.tap(chat.findViewById(R.id.iv_add_black_list));
        // The page is built from the intent the chat started, as Android would launch it.
        AddBlackListActivity page = Robolectric.buildActivity(AddBlackListActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        // The nick arrives asynchronously; contentEquals compares against the CharSequence the
        // view holds.
        ChatTestSession.waitFor(() -> "小吵".contentEquals(name.getText()));

        MoneyTestSession.tap(page.findViewById(R.id.tv_report));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), report.getComponent().getClassName());
        // For a peer uid of 42, the expected URL is the report URL followed by
        // ?reportUid=42&source=chat.
        assertEquals(UriProvider.getUserReportUrl() + "?reportUid=" + peer[0] + "&source=chat",
                report.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }
}
