package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.SquareDynamicListTest;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A world's guest page as a member sees it: the world's dynamics in the first tab, its notice in the second. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldGuestPageTest {

    private final TestServer server = CommunityTestSession.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheWorldsDynamicsAndNotice() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000142", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "周六外拍集合");
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "外拍地点定了", worldId);
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "别的话题", 0);
        String[] me = AccountTestSession.signUp(server, "13900000141");
        AccountTestSession.post(server, "world/join", "uid", me[0], "worldId", String.valueOf(worldId), "ticket", me[1]);
        AccountTestSession.keep(me);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me[0], "token"));

        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        MiniWorldGuestPageActivity.start(host, String.valueOf(worldId));
        MiniWorldGuestPageActivity page = Robolectric.buildActivity(MiniWorldGuestPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommunityTestSession.waitFor(() -> "2成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));
        assertEquals("拍照交流", ((TextView) page.findViewById(R.id.tv_world_description)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_world_bottom_joined).getVisibility());

        RecyclerView dynamics = page.findViewById(R.id.rv_dynamic);
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(dynamics).findViewById(R.id.etv_content) != null);
        int rows = 0;
        for (int i = 0; i < dynamics.getChildCount(); i++) {
            ExpandableTextView content = dynamics.getChildAt(i).findViewById(R.id.etv_content);
            if (content == null) continue;
            rows++;
            assertTrue(content.textView.getText().toString().contains("外拍地点定了"));
        }
        assertEquals(1, rows);

        find(page.findViewById(R.id.mi_mini_world), "世界公告").performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_mini_world)).getCurrentItem());
        assertEquals("周六外拍集合", ((TextView) page.findViewById(R.id.tv_world_notice_content)).getText().toString());
        assertEquals("Bob", ((TextView) page.findViewById(R.id.tv_world_notice_originator_nick)).getText().toString());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
