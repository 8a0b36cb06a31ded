package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.SquareDynamicListTest;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldTeamMessageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A world's group chat: a member joins it from the world's page, and what they type there goes to the world's team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldGroupChatTest {

    private final TestServer server = CommunityTestSession.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void joinsTheGroupChatAndSends() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000172", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "");
        String[] carol = CommunityTestSession.otherUser(server, "13900000173", "Carol");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", carol[1]);
        AccountTestSession.post(server, "world/groupChat/join", "worldId", String.valueOf(worldId), "ticket", carol[1]);
        String tid = "team" + worldId;
        IMMessage hello = MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "欢迎新朋友");
        hello.setFromAccount(carol[0]);
        NimServer.get().receive(hello);
        String[] me = AccountTestSession.signUp(server, "13900000171");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", me[1]);
        AccountTestSession.keep(me);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me[0], "token"));

        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        MiniWorldGuestPageActivity.start(host, String.valueOf(worldId));
        MiniWorldGuestPageActivity page = Robolectric.buildActivity(MiniWorldGuestPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommunityTestSession.waitFor(() -> "3成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));

        page.findViewById(R.id.layout_world_bottom_chat).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("立即加入", ((TextView) confirm.findViewById(R.id.tv_confirm_btn)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_btn).performClick();
        CommunityTestSession.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MiniWorldTeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tid, intent.getStringExtra("account"));

        MiniWorldTeamMessageActivity chat = Robolectric.buildActivity(MiniWorldTeamMessageActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        CommunityTestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("大家好");
        chat.findViewById(R.id.nim_input_send).performClick();

        List<IMMessage> stored = new ArrayList<>();
        CommunityTestSession.waitFor(() -> {
            stored.clear();
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(MessageBuilder.createEmptyMessage(tid, SessionTypeEnum.Team, 0), QueryDirectionEnum.QUERY_OLD, 10, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> result, Throwable exception) {
                            if (result != null) stored.addAll(result);
                        }
                    });
            return stored.size() == 2;
        });
        assertEquals("大家好", stored.get(1).getContent());
        assertEquals(me[0], stored.get(1).getFromAccount());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
