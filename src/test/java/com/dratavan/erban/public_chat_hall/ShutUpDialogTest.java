package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.SquareDynamicListTest;
import com.dratavan.erban.public_chat_hall.widget.ShutUpDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The public chat hall's shut-up dialog, as the user card's "禁言" opens it: a time and a reason are chosen and the mute reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShutUpDialogTest extends CommunityServerTest {

    @Test
    public void adminMutesAUser() {
        String[] carol = CommunityTestSession.otherUser(server, "13900000192", "Carol");
        long me = CommunityTestSession.logIn(server, "13900000191");
        PublicChatHallDataManager.get().setPublicChatHallId(8800L);

        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        UserCardActions.shutUpItem(host, Long.parseLong(carol[0])).clickListener.onClick();
        ShutUpDialog dialog = (ShutUpDialog) ShadowDialog.getLatestDialog();
        CommunityTestSession.waitFor(() -> "禁言 Carol".equals(((TextView) dialog.findViewById(R.id.tv_nick)).getText().toString()));

        ChatTestSession.tappable(dialog.getWindow().getDecorView(), R.id.tv_time).performClick();
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatTestSession.tappable(times.getContentView(), R.id.tv_three_hour).performClick();
        assertEquals("3   小时", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());

        ChatTestSession.tappable(dialog.getWindow().getDecorView(), R.id.btn_ok).performClick();
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("刷屏");
        dialog.findViewById(R.id.btn_ok).performClick();

        CommunityTestSession.waitFor(() -> !server.community.mutes().isEmpty() && !dialog.isShowing());
        Map<String, Object> mute = server.community.mutes().get(0);
        assertEquals(me, mute.get("uid"));
        assertEquals(Long.parseLong(carol[0]), mute.get("targetUid"));
        assertEquals(8800L, mute.get("roomId"));
        assertEquals(3L * 3600, mute.get("duration"));
        assertEquals("刷屏", mute.get("reason"));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
    }
}
