/*
 * Checks which hall messages the related-to-me page lists under its two tabs. Three messages are
 * put into the hall through NimServer before the hall opens: a text from me, a text from Carol,
 * and a custom @ message from Carol whose at-uids hold my uid. The page is reached through the
 * hall's more popup and built from the Intent the hall started. The list on the pager's first page
 * is read as row texts; the @我的 tab is then clicked and the same RecyclerView must reload with
 * only Carol's mention.
 */
package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallRelatedToMeActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitFriendsInfo;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The public chat hall's "related to me", from the hall's more menu: my messages lists what I sent in the hall, and
 * "@我的" what mentioned me.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelatedToMeTest extends CommunityServerTest {

    private static final String HALL = String.valueOf(TestServer.PUBLIC_CHAT_HALL);

    @Test
    public void listsSentAndMentioningMessages() {
        // carol[0] is her uid as text, used as the sender account and as a hall member.
        String[] carol = CommunityTestSession.otherUser(server, "13900000202", "Carol");
        long me = CommunityTestSession.logIn(server, "13900000201");
        CommunityTestSession.inHall(carol[0], "Carol");
        say(String.valueOf(me), ChatRoomMessageBuilder.createChatRoomTextMessage(HALL, "我先说两句"));
        say(carol[0], ChatRoomMessageBuilder.createChatRoomTextMessage(HALL, "路过"));
        // The custom attachment is built from the public chat hall type and its @ subtype
        // constants.
        AitFriendsAttachment at = new AitFriendsAttachment(CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL,
                CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT);
        AitFriendsInfo info = new AitFriendsInfo();
        info.setRoomId(HALL);
        // The at list holds my uid, which is how this message is tied to me; the name and text
        // only fill the rest of the info.
        info.setAtUids(new ArrayList<>(Collections.singletonList(String.valueOf(me))));
        info.setAtNames(new ArrayList<>(Collections.singletonList("Dan")));
        info.setContent("@Dan 快来看");
        at.setAitFriendsInfo(info);
        say(carol[0], ChatRoomMessageBuilder.createChatRoomCustomMessage(HALL, at));

        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();
        hall.findViewById(R.id.iv_more).performClick();
        // The more icon shows a popup window; its related-to-me entry starts the page's activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_related_to_me).performClick();
        PublicChatHallRelatedToMeActivity page = Robolectric.buildActivity(PublicChatHallRelatedToMeActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // instantiateItem hands back the fragment at position 0, the my-messages page.
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The list is the first child of the page's container layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) mine.getView().findViewById(R.id.fl_public_chat_hall_my_message)).getChildAt(0);
        CommunityTestSession.waitFor(() -> texts(list).contains("我先说两句"));
        // Only my own text is listed; Carol's plain "路过" and her @ message stay out.
        assertEquals(Collections.singletonList("我先说两句"), texts(list));

        // a tab's title sits in the tab view that takes the click
        View tabTitle = CommunityTestSession.find(mine.getView().findViewById(R.id.stl_public_chat_hall_my_message), "@我的");
        ((View) tabTitle.getParent().getParent()).performClick();
        // The tab switch reuses the same list, so the wait is for my text to leave it and exactly
        // one item to take its place.
        CommunityTestSession.waitFor(() -> !texts(list).contains("我先说两句") && list.getAdapter().getItemCount() == 1);
        // The @ message has no text body to read, so its sender is checked through the adapter's
        // data.
        assertEquals(carol[0], ((BaseQuickAdapter<ChatRoomMessage, ?>) list.getAdapter()).getData().get(0).getFromAccount());
    }

    private static void say(String from, ChatRoomMessage message) {
        // The sender has to be set before the message is injected; NimServer delivers it as given.
        message.setFromAccount(from);
        NimServer.get().receiveChatRoomMessage(message);
    }

    private static List<String> texts(RecyclerView list) {
        // Laid out first so every bound row is a child; the texts come back in row order.
        DeleteOwnDynamicTest.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.nim_message_item_text_body)).getText().toString());
        }
        return out;
    }
}
