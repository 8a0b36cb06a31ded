package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldTeamMessageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A world's group chat: a member joins it from the world's page and it opens, empty, with its topic (it asks whether
 * the user may chat there, with the team's id); what they type there goes to the world's team, and the world's page
 * then counts them online in its chat, and a second account that writes there on the same phone as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldGroupChatTest extends CommunityServerTest {

    @Test
    public void joinsTheGroupChatAndSends() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000172", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "");
        String tid = AccountTestSession.post(server, "world/detail", "worldId", String.valueOf(worldId)).get("tid").getAsString();
        // its owner has set the chat's topic
        AccountTestSession.post(server, "world/groupChat/update", "chatId", String.valueOf(worldId), "uid", bob[0],
                "topic", "周六外拍", "ticket", bob[1]);
        // a world of three has its group chat
        String[] carol = CommunityTestSession.otherUser(server, "13900000173", "Carol");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", carol[1]);
        String[] me = CommunityTestSession.logInAsMember(server, "13900000171", worldId);

        MiniWorldGuestPageActivity page = page(worldId);
        assertEquals(View.GONE, page.findViewById(R.id.tv_online_num).getVisibility());
        MiniWorldTeamMessageActivity chat = joinChat(page, tid);
        // the empty chat's answer about chatting freely came (its notice text is set), and the team's chat is free
        TextView limit = chat.findViewById(R.id.tv_chat_limit);
        CommunityTestSession.waitFor(() -> limit.getText().length() > 0);
        assertEquals(View.GONE, limit.getVisibility());

        send(chat, "大家好");
        CommunityTestSession.waitFor(() -> ChatTestSession.stored(tid, SessionTypeEnum.Team).size() == 1);
        List<IMMessage> stored = ChatTestSession.stored(tid, SessionTypeEnum.Team);
        assertEquals("大家好", stored.get(0).getContent());
        assertEquals(me[0], stored.get(0).getFromAccount());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.messageListView)).getAdapter().getItemCount());
        // the chat reported my activity: the world's page, opened again, counts me online in its chat
        online(worldId, "1");

        // Carol, logged in on the same phone after me, joins the chat and writes there: she is counted online too
        AuthModel.get().logout().subscribe((s, t) -> { });
        AccountTestSession.keep(carol);
        NIMClient.getService(AuthService.class).login(new LoginInfo(carol[0], "token"));
        send(joinChat(page(worldId), tid), "我也来了");
        online(worldId, "2");
    }

    /** On the world's page the user taps 群聊 and 立即加入; the chat opens, once its topic shows. */
    private static MiniWorldTeamMessageActivity joinChat(MiniWorldGuestPageActivity page, String tid) {
        ChatTestSession.tappable(page.getWindow().getDecorView(), R.id.layout_world_bottom_chat).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("立即加入", ((TextView) confirm.findViewById(R.id.tv_confirm_btn)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_btn).performClick();
        CommunityTestSession.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MiniWorldTeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tid, intent.getStringExtra("account"));
        MiniWorldTeamMessageActivity chat = Robolectric.buildActivity(MiniWorldTeamMessageActivity.class, intent).setup().get();
        TextView topic = chat.findViewById(R.id.tv_mini_world_group_theme);
        CommunityTestSession.waitFor(() -> "周六外拍".contentEquals(topic.getText()));
        return chat;
    }

    private static void send(MiniWorldTeamMessageActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText(text);
        chat.findViewById(R.id.nim_input_send).performClick();
    }

    /** The world's page, opened again, counts that many members online in its chat. */
    private static void online(long worldId, String count) {
        CommunityTestSession.waitFor(() -> count.contentEquals(((TextView) page(worldId).findViewById(R.id.tv_online_num)).getText()));
    }

    /** The world's page as the app opens it, once its three members show. */
    private static MiniWorldGuestPageActivity page(long worldId) {
        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        CommunityTestSession.waitFor(() -> "3成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));
        return page;
    }
}
