/*
 * Runs an in-app room share from end to end. The room owner opens the share sheet, chooses 好友, and
 * picks a followed user in SelectFriendActivity. The picker's result is passed back to the room,
 * which then sends that user a custom IM message holding the room info. The second half plays the
 * friend's side on the local NIM server. It logs in as the friend, delivers the same attachment as
 * a P2P message from the sharer, and checks that the chat row shows the card and that its action
 * starts the room screen for the sharer's uid.
 */
package com.dratavan.erban.friend.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.home.fragment.AttentionFragment;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingRoomAttachment;
import com.dratavan.xchat_android_core.share.bean.InAppSharingRoomInfo;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Sharing to a friend in the app: the room's share sheet offers 好友, the user picks someone they follow, the room is sent to them, and their chat shows it as a card that enters the room. */
@RunWith(RobolectricTestRunner.class)
public class SelectFriendActivityTest extends RoomServerTest {

    @Test
    public void sharesTheRoomWithAFollowedUser() {
        // The current uid is the sharer, and the test later compares it with the share's router
        // value and with the room screen's ROOM_UID.
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800002371", "分享房");
        String[] friend = AccountTestSession.signUp(server, "13800002372");
        RoomTestSession.post(server, "user/v2/update", "nick", "小蓝", "ticket", friend[1]);
        // The sharer follows the friend, so the picker's following list holds that one user.
        RoomTestSession.post(server, "fans/like", "uid", String.valueOf(AuthModel.get().getCurrentUid()), "likedUid", friend[0],
                "type", "1", "ticket", AuthModel.get().getTicket());

        room.findViewById(R.id.iv_room_share).performClick();
        RoomTestSession.choose("好友");
        // The picker must have been started for a result with request code 100. The result is
        // handed back below, matched by this same intent.
        ShadowActivity.IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        SelectFriendActivity picker = Robolectric.buildActivity(SelectFriendActivity.class, pick.intent).setup().get();
        // The following list is expected at index 1 of the picker's fragments, and the class check
        // below confirms it.
        Fragment following = picker.getSupportFragmentManager().getFragments().get(1);
        assertEquals(AttentionFragment.class, following.getClass());
        RecyclerView list = following.getView().findViewById(R.id.recycler_view);
        RoomTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // row returns the holder at position 0, and its rly view is the part that takes the tap.
        RoomTestSession.row(list, 0).itemView.findViewById(R.id.rly).performClick();
        RoomTestSession.choose("确定");

        // Robolectric does not pass results between activities by itself. So the picker's result
        // code and intent are handed to the room here, matched by the original intent.
        shadowOf(room).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // stored reads the messages kept for the friend's id, and the first one is the share.
        List<IMMessage> sent = ChatTestSession.stored(Long.parseLong(friend[0]), 1);
        InAppSharingRoomInfo shared = ((InAppSharingRoomAttachment) sent.get(0).getAttachment()).getInfo();
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        // The share's router value is the sharer's uid, the same value the card's action later
        // opens.
        assertEquals(me, shared.getRouterValue());

        // the friend's app (its SDKs started, as after the privacy terms) gets the card in its chat with the sharer; its action enters the shared room
        SessionHelper.init();
        // Logging in with the friend's id makes the local IM client act as the friend.
        NIMClient.getService(AuthService.class).login(new LoginInfo(friend[0], "token"));
        // The card reuses the sent attachment in a P2P session with the sharer and is marked as
        // sent from the sharer. It therefore lands in the friend's chat with the sharer.
        IMMessage card = MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, sent.get(0).getAttachment());
        card.setFromAccount(me);
        NimServer.get().receive(card);
        MessageFragment chat = ChatTestSession.chatPage(me);
        RecyclerView messages = ChatTestSession.layOut(chat.getView().findViewById(R.id.messageListView));
        // Position 0 is the card, the only message in this chat.
        View row = messages.getLayoutManager().findViewByPosition(0);
        assertEquals(shared.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        TextView action = row.findViewById(R.id.tv_action);
        assertEquals("立即进入", action.getText().toString());
        // A non-zero size means the action has been laid out and is not collapsed.
        assertTrue(action.getWidth() > 0 && action.getHeight() > 0);
        action.performClick();
        // The room screen that starts carries the sharer's uid as ROOM_UID.
        assertEquals(Long.parseLong(me), shadowOf(chat.getActivity()).getNextStartedActivity().getLongExtra("ROOM_UID", 0));
    }
}
