package com.dratavan.erban.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/**
 * Voice match: the user, who recorded a voice, opens the voice bottles as the app's notices do, is shown another user's
 * voice, plays it and keeps it. The chat with its owner opens with the hello card, whose 打个招呼 sends the owner a heart: the user
 * sees it sent, and the owner, signing in on the phone later, sees it come.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMatchActivityTest {

    private static final String WORDS = "我喜欢你的声音，也听听我的吧~";

    @Test
    public void keepingAVoiceBringsTheHelloAndItsHeart() {
        XChatApplication.initSdks();
        TestServer server = ChatTestSession.startServer();
        // the owner of the voice records it on their phone, which the user then signs in on
        long owner = AccountTestSession.logIn(server, "13800000504", "阿明");
        AccountTestSession.post(server, "user/v2/update", "gender", "1", "ticket", AuthModel.get().getTicket());
        recordVoice(server, owner);
        long me = AccountTestSession.logIn(server, "13800000503", "小雨");
        recordVoice(server, me);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceMatchActivity.startVoiceMatch(host);
        ActivityController<VoiceMatchActivity> match = Robolectric.buildActivity(VoiceMatchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View voices = match.get().findViewById(R.id.group_voice_layout);
        // the voice shown, and the screen has found the user's recorded voice (no prompt to record one)
        MoneyTestSession.waitFor(() -> voices.getVisibility() == View.VISIBLE
                && !(Boolean) SharedPreferenceUtils.get("voice_must_limit_" + me, Boolean.TRUE));
        TextView nick = match.get().findViewById(R.id.bottle_container).findViewById(R.id.tv_nick);
        assertEquals("阿明", nick.getText().toString());

        // a new user is first shown the guide over the screen: a tap puts it away
        ViewGroup decor = (ViewGroup) match.get().getWindow().getDecorView();
        MoneyTestSession.waitFor(() -> decor.getChildCount() == 2);
        MoneyTestSession.tap(decor.getChildAt(1));
        // the voice's button reads 暂停 while it plays, 播放 once a second tap pauses it (here while it loads, a second
        // long) and once it has played to its end; a third tap plays it, once it has loaded, then while it still loads.
        // The player, as a phone's, answers a call it can't take in its state with an error
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/" + owner + ".aac"),
                new ShadowMediaPlayer.MediaInfo(5000, 1000));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        ImageView play = match.get().findViewById(R.id.pliv_play);
        for (int gap : new int[]{600, 300}) {
            for (int picture : new int[]{R.drawable.ic_voice_bar_pause, R.drawable.ic_voice_bar_play, R.drawable.ic_voice_bar_pause}) {
                MoneyTestSession.tap(play);
                ShadowLooper.idleMainLooper();
                assertEquals(picture, shadowOf(play.getDrawable()).getCreatedFromResId());
                ShadowLooper.idleMainLooper(gap, TimeUnit.MILLISECONDS);
            }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals("loaded, it plays", R.drawable.ic_voice_bar_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(R.drawable.ic_voice_bar_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        }
        MoneyTestSession.tap(match.get().findViewById(R.id.svga_group_voice_like));
        ActivityController<NimP2PMessageActivity> chat = Robolectric.buildActivity(NimP2PMessageActivity.class,
                AccountTestSession.next(match.get(), NimP2PMessageActivity.class)).setup();
        RecyclerView list = chat.get().findViewById(R.id.messageListView);
        AccountTestSession.waitFor(chat.get(), () -> list.getAdapter().getItemCount() == 1);
        TextView sayHi = ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_voice_say_hi);
        MoneyTestSession.tap(sayHi);
        assertHeart(chat.get(), 2, "已向对方发送一颗小心心~");
        assertFalse("the hello is said once", sayHi.isEnabled());
        chat.pause().stop().destroy();
        match.pause().stop().destroy();

        assertEquals(owner, AccountTestSession.logIn(server, "13800000504", "阿明"));
        NimP2PMessageActivity theirs = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, String.valueOf(me)));
        assertHeart(theirs, 1, "Ta向你发送了一颗小心心~");
    }

    /** The signed-in user records a voice. */
    private static void recordVoice(TestServer server, long uid) {
        AccountTestSession.post(server, "voice/save", "uid", String.valueOf(uid), "voiceUrl", server.baseUrl() + "files/" + uid + ".aac",
                "voiceLength", "5", "ticket", AuthModel.get().getTicket());
    }

    /** Once the chat shows count messages, the last is the heart with the hello's words, and the heart's dialog told the hint. */
    private static void assertHeart(NimP2PMessageActivity chat, int count, String hint) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        AccountTestSession.waitFor(chat, () -> list.getAdapter().getItemCount() == count && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_heart_hint) != null
                && hint.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_heart_hint)).getText().toString()));
        View heart = ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(count - 1);
        assertEquals(WORDS, ((TextView) heart.findViewById(R.id.tv_msg)).getText().toString());
    }
}
