package com.dratavan.tutu.room_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.tutu.room_chat.adapter.RoomNewbieListAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The newbie list shows users who signed up lately; the user greets one with a greeting line picked on the
 * greeting screen, and the greeting reaches the newbie's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomNewbieActivityTest {

    @Test
    public void greetsANewbie() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003341");
        long newbie = server.auth.signUp("13800003342", "pw-13800003342");
        server.messages.addGreeting("欢迎来到这里");
        server.messages.addGreeting("一起聊聊吧");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomNewbieActivity.start(from, false);
        RoomNewbieActivity newbies = Robolectric.buildActivity(RoomNewbieActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = newbies.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        RoomNewbieListAdapter adapter = (RoomNewbieListAdapter) list.getAdapter();
        ChatTestSession.waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(newbie, adapter.getData().get(0).getUid());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.attention_img).performClick();

        RoomNewbieMessageActivity greet = Robolectric.buildActivity(RoomNewbieMessageActivity.class,
                shadowOf(newbies).getNextStartedActivity()).setup().get();
        RecyclerView lines = greet.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        ChatTestSession.waitFor(() -> lines.getAdapter().getItemCount() >= 2);
        greet.findViewById(R.id.tv_send).performClick();
        ChatTestSession.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));

        List<IMMessage> stored = new ArrayList<>();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(String.valueOf(newbie), SessionTypeEnum.P2P, 0),
                        QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        stored.addAll(result);
                    }
                });
        ChatTestSession.waitFor(() -> stored.size() == 1);
        assertEquals("欢迎来到这里", stored.get(0).getContent());
    }
}
