/*
 * Checks the shut-up flow in the public chat hall when the logged-in user is set as the hall's
 * owner on the test server. Carol's message is injected through NimServer, her avatar is tapped to
 * open the UserInfoDialog, and its 禁言 item opens the ShutUpDialog. There a time is picked from a
 * popup, an empty reason is refused with a toast, and a filled-in reason is confirmed. The mute
 * the test server records is checked field by field, and a direct IM SDK call makes Carol an
 * admin. The @After method clears the owner uid from both places the app keeps it, since it
 * outlives the test.
 */
package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.dratavan.erban.public_chat_hall.widget.ShutUpDialog;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import io.reactivex.Single;

/**
 * The public chat hall's shut-up dialog, as the user card's "禁言" opens it for the hall's owner (the IM room's creator,
 * whom the start-up config names): a time and a reason are chosen and the mute reaches the server; the owner can also
 * make a member an admin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShutUpDialogTest extends CommunityServerTest {

    @Test
    public void ownerMutesAUserFromTheCard() {
        String[] carol = CommunityTestSession.otherUser(server, "13900000192", "Carol");
        long me = CommunityTestSession.logIn(server, "13900000191");
        // Set before the hall opens, so the owner uid reaches the app when the hall loads.
        server.setPublicChatHallOwner(me);
        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();
        CommunityTestSession.inHall(carol[0], "Carol");
        ChatRoomMessage said = ChatRoomMessageBuilder.createChatRoomTextMessage(HALL, "大家好");
        said.setFromAccount(carol[0]);
        NimServer.get().receiveChatRoomMessage(said);
        RecyclerView list = hall.findViewById(R.id.messageListView);
        // Waits until Carol's message is the list's only row.
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(list).getChildCount() == 1);

        // The portrait on the left of another member's row opens her user card.
        list.getChildAt(0).findViewById(R.id.message_item_portrait_left).performClick();
        CommunityTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
        // RoomTestSession.choose picks the card's menu item by its text, and that item opens the
        // ShutUpDialog.
        RoomTestSession.choose("禁言");
        ShutUpDialog dialog = (ShutUpDialog) ShadowDialog.getLatestDialog();
        // The dialog's title reads "禁言 Carol" once the target's nickname has loaded.
        CommunityTestSession.waitFor(() -> "禁言 Carol".equals(((TextView) dialog.findViewById(R.id.tv_nick)).getText().toString()));

        // ChatTestSession.tappable looks up the view with this id inside the dialog's window, and
        // the click shows the popup of mute times.
        ChatTestSession.tappable(dialog.getWindow().getDecorView(), R.id.tv_time).performClick();
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatTestSession.tappable(times.getContentView(), R.id.tv_three_hour).performClick();
        // The chosen time shows as "3   小时", spaces included.
        assertEquals("3   小时", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());

        ChatTestSession.tappable(dialog.getWindow().getDecorView(), R.id.btn_ok).performClick();
        // With no reason the confirm is refused with a toast and the dialog stays open.
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("刷屏");
        dialog.findViewById(R.id.btn_ok).performClick();

        // Waits until the server has recorded a mute and the dialog has closed.
        CommunityTestSession.waitFor(() -> !server.community.mutes().isEmpty() && !dialog.isShowing());
        Map<String, Object> mute = server.community.mutes().get(0);
        assertEquals(me, mute.get("uid"));
        assertEquals(Long.parseLong(carol[0]), mute.get("targetUid"));
        assertEquals(8800L, mute.get("roomId"));
        // The duration is in seconds: three hours is 3 × 3600 = 10800.
        assertEquals(3L * 3600, mute.get("duration"));
        assertEquals("刷屏", mute.get("reason"));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());

        ChatRoomMember admin = CommunityTestSession.await(Single.create(emitter -> NIMChatRoomSDK.getChatRoomService()
                .markChatRoomManager(true, new MemberOption(HALL, carol[0])).setCallback(new RequestCallbackWrapper<ChatRoomMember>() {
                    @Override
                    public void onResult(int code, ChatRoomMember result, Throwable e) {
                        // Any code other than 200 yields a blank member whose type is not ADMIN,
                        // so a failed call fails the next assertion rather than hanging the
                        // Single.
                        emitter.onSuccess(code == 200 ? result : new ChatRoomMember());
                    }
                })));
        assertEquals(MemberType.ADMIN, admin.getMemberType());
    }

    /**
     * The app keeps the hall's owner for the process (a start-up config naming none keeps it); the later tests' servers
     * name none, and their users may have this uid (a room of the owner's uid is taken for the hall and not entered).
     */
    @After
    public void forgetTheOwner() throws Exception {
        // Clears the data manager's copy of the owner uid.
        PublicChatHallDataManager.get().setPublicChatHallUid(null);
        // InitialModel keeps its own copy in the private field publicChatHallUid, reached by
        // reflection; if the name changes, getDeclaredField throws and the teardown fails.
        Field owner = InitialModel.class.getDeclaredField("publicChatHallUid");
        owner.setAccessible(true);
        owner.set(InitialModel.get(), null);
    }

    private static final String HALL = String.valueOf(TestServer.PUBLIC_CHAT_HALL);
}
