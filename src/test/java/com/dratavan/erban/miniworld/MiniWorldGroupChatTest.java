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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A world's group chat: a member joins it from the world's page and it opens, empty, with no error answer from the
 * server (it asks whether the user may chat there, with the team's id); what they type there goes to the world's team.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldGroupChatTest extends CommunityServerTest {

    @Test
    public void joinsTheGroupChatAndSends() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000172", "Bob");
        long worldId = server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", "");
        String tid = AccountTestSession.post(server, "world/detail", "worldId", String.valueOf(worldId)).get("tid").getAsString();
        // a world of three has its group chat
        String[] carol = CommunityTestSession.otherUser(server, "13900000173", "Carol");
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", carol[1]);
        String[] me = CommunityTestSession.logInAsMember(server, "13900000171", worldId);

        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        CommunityTestSession.waitFor(() -> "3成员".equals(((TextView) page.findViewById(R.id.tv_world_member_count)).getText().toString()));
        int errors = server.errors().size();

        ChatTestSession.tappable(page.getWindow().getDecorView(), R.id.layout_world_bottom_chat).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("立即加入", ((TextView) confirm.findViewById(R.id.tv_confirm_btn)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_btn).performClick();
        CommunityTestSession.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MiniWorldTeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tid, intent.getStringExtra("account"));

        MiniWorldTeamMessageActivity chat = Robolectric.buildActivity(MiniWorldTeamMessageActivity.class, intent).setup().get();
        // the empty chat's answer about chatting freely came (its notice text is set), and the team's chat is free
        TextView limit = chat.findViewById(R.id.tv_chat_limit);
        CommunityTestSession.waitFor(() -> limit.getText().length() > 0);
        assertEquals(View.GONE, limit.getVisibility());
        // (screens that earlier tests left open ask for their own chats, with teams that this server doesn't have)
        assertEquals(Collections.emptyList(), server.errors().subList(errors, server.errors().size()).stream()
                .filter(e -> e.contains(tid)).collect(Collectors.toList()));

        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("大家好");
        chat.findViewById(R.id.nim_input_send).performClick();
        CommunityTestSession.waitFor(() -> ChatTestSession.stored(tid, SessionTypeEnum.Team).size() == 1);
        List<IMMessage> stored = ChatTestSession.stored(tid, SessionTypeEnum.Team);
        assertEquals("大家好", stored.get(0).getContent());
        assertEquals(me[0], stored.get(0).getFromAccount());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.messageListView)).getAdapter().getItemCount());
    }
}
