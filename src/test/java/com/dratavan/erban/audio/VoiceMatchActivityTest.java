package com.dratavan.erban.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Voice match: the user opens the voice bottles as the app's notices do and is shown another user's recorded voice. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMatchActivityTest {

    @Test
    public void showsAnotherUsersVoiceFromTheServer() {
        TestServer server = MoneyTestSession.startServer();
        String[] other = MoneyTestSession.signUp(server, "13800000504");
        AccountTestSession.post(server, "user/v2/update", "nick", "阿明", "gender", "1", "ticket", other[1]);
        AccountTestSession.post(server, "voice/save", "uid", other[0], "voiceUrl", server.baseUrl() + "files/hello.aac",
                "voiceLength", "5", "ticket", other[1]);
        String[] user = MoneyTestSession.signUp(server, "13800000503");
        AccountTestSession.post(server, "user/v2/update", "nick", "小雨", "avatar", "a.png", "ticket", user[1]);
        long me = AccountTestSession.keep(user);
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        MoneyTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo() != null
                && UserModel.get().getCacheLoginUserInfo().getUid() == me);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceMatchActivity.startVoiceMatch(host);
        VoiceMatchActivity match = Robolectric.buildActivity(VoiceMatchActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        View voices = match.findViewById(R.id.group_voice_layout);
        MoneyTestSession.waitFor(() -> voices.getVisibility() == View.VISIBLE);

        TextView nick = match.findViewById(R.id.bottle_container).findViewById(R.id.tv_nick);
        assertEquals("阿明", nick.getText().toString());
    }
}
