/*
 * Publishes a dynamic as another account, logs in as the viewer, opens the square and waits for
 * the share button. The share sheet's 微信 row is clicked. The share the server records must name
 * the dynamic, the viewer as sharer and the author as publisher.
 */
package com.dratavan.erban.community.square;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The square's list: sharing another user's dynamic to WeChat through the share sheet reports the share to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDynamicTest extends CommunityServerTest {

    @Test
    public void sharesADynamicToWechat() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000122", "Bob");
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "分享给大家", 0);
        long me = CommunityTestSession.logIn(server, "13900000121");

        SquareDynamicFragment fragment = CommunityTestSession.square();
        RecyclerView list = fragment.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(list).findViewById(R.id.ll_share) != null);

        list.findViewById(R.id.ll_share).performClick();
        // The cast fails the test if the latest dialog is not the app's ShareDialog.
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        DeleteOwnDynamicTest.click(sheet, "微信");

        // The share reaches the server asynchronously, so the first entry is read only once the
        // list is non-empty.
        CommunityTestSession.waitFor(() -> !server.community.shares().isEmpty());
        Map<String, Object> share = server.community.shares().get(0);
        assertEquals(dynamicId, share.get("dynamicId"));
        assertEquals(me, share.get("uid"));
        assertEquals(Long.parseLong(bob[0]), share.get("publishUid"));
    }
}
