package com.dratavan.erban.ui.im.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** In a private chat the user types a reply and sends it: it shows under the other's message and reaches the IM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageFragmentSendTest {

    @Test
    public void typedTextIsSentAndShown() {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        NimServer.get().reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
        IMMessage hello = MessageBuilder.createTextMessage("1002", SessionTypeEnum.P2P, "hello");
        hello.setFromAccount("1002");
        NimServer.get().receive(hello);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", "1002");
        args.putSerializable("type", SessionTypeEnum.P2P);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.getView().findViewById(R.id.messageListView);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) fragment.getView().findViewById(R.id.nim_input_edit)).setText("hi there");
        fragment.getView().findViewById(R.id.nim_input_send).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        List<IMMessage> stored = new ArrayList<>();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage("1002", SessionTypeEnum.P2P, 0),
                        QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        stored.addAll(result);
                    }
                });
        ChatTestSession.waitFor(() -> stored.size() == 2);
        assertEquals("hi there", stored.get(1).getContent());
    }
}
