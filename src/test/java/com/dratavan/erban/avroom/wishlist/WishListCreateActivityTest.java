package com.dratavan.erban.avroom.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.wishlist.history.WishListHistoryActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.WishListAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/**
 * The wish list: the owner of a room that may hold wishes adds a wish gift (its type picked, then the count) from the room's menu,
 * creates the room's wish list and finds it in the history; a helper's gift shows on the room's wish list sheet, and
 * the gifts that fulfil the list finish it, which the room celebrates.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListCreateActivityTest extends RoomServerTest {

    @Test
    public void addsAWishAndCreatesTheList() {
        long me = AccountTestSession.logIn(server, "13800000391", "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "许愿房", "type", "3");
        server.room.operate(me, "hasWishGiftPermit", true);
        AVRoomActivity room = RoomTestSession.enter(me, "许愿房");

        WishListCreateActivity wish = fromMenu(room);
        for (int id : new int[]{R.id.img_add, R.id.tv_reset, R.id.tv_upload}) {
            assertEquals(true, AccountTestSession.tappable(wish.findViewById(id)));
        }
        assertEquals("创建心愿单", ((TextView) wish.findViewById(R.id.tv_upload)).getText().toString());
        wish.findViewById(R.id.img_add).performClick();
        RoomTestSession.waitFor(() -> addDialog(wish) != null && addDialog(wish).getView() != null
                && "玫瑰".contentEquals(((TextView) addDialog(wish).getView().findViewById(R.id.tv_gift_name)).getText()));
        View add = addDialog(wish).getView();
        // the type is picked from its list: its gifts load (the first one chosen) and the count starts at its least
        MoneyTestSession.tap(add.findViewById(R.id.layout_type));
        MoneyTestSession.tap(RoomTestSession.find(ChatTestSession.layOut(add.getRootView()).findViewById(R.id.rv_type), "中级礼物"));
        TextView count = add.findViewById(R.id.edit_count);
        RoomTestSession.waitFor(() -> "棒棒糖".contentEquals(((TextView) add.findViewById(R.id.tv_gift_name)).getText())
                && "10".contentEquals(count.getText()));
        MoneyTestSession.tap(add.findViewById(R.id.iv_add));
        MoneyTestSession.tap(add.findViewById(R.id.iv_add));
        MoneyTestSession.tap(add.findViewById(R.id.iv_reduce));
        assertEquals("11", count.getText().toString());
        MoneyTestSession.tap(add.findViewById(R.id.tv_confirm));
        RecyclerView list = wish.findViewById(R.id.recycler);
        RoomTestSession.waitFor(() -> addDialog(wish) == null && list.getAdapter().getItemCount() == 1);

        wish.findViewById(R.id.tv_upload).performClick();
        wish.getDialogManager().getDialog().findViewById(android.R.id.button1).performClick();
        RoomTestSession.waitFor(wish::isFinishing);

        // the page's 历史心愿 shows the list just created
        WishListCreateActivity again = fromMenu(room);
        RoomTestSession.find(again.getWindow().getDecorView(), "历史心愿").performClick();
        WishListHistoryActivity history = Robolectric.buildActivity(WishListHistoryActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView days = history.findViewById(R.id.recycler_view);
        RoomTestSession.waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 1);
        RecyclerView gifts = RoomTestSession.row(days, 0).itemView.findViewById(R.id.recycler_view);
        View first = RoomTestSession.row(gifts, 0).itemView;
        assertEquals("棒棒糖", ((TextView) first.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("0/11", ((TextView) first.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void aHelpersGiftsShowOnTheWishSheetAndFinishTheList() {
        String[] owner = AccountTestSession.signUp(server, "13800000397");
        RoomTestSession.post(server, "user/v2/update", "ticket", owner[1], "nick", "房主", "avatar", "o.png", "gender", "1");
        RoomTestSession.post(server, "room/open", "ticket", owner[1], "title", "心愿房", "type", "3");
        String rose = RoomTestSession.post(server, "wishGift/listConfig", "ticket", owner[1], "roomUid", owner[0], "level", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("giftId").getAsString();
        RoomTestSession.post(server, "wishGift/addItem", "ticket", owner[1], "roomUid", owner[0], "giftId", rose, "targetNum", "5");
        RoomTestSession.post(server, "wishGift/add", "ticket", owner[1], "roomUid", owner[0]);
        AccountTestSession.logIn(server, "13800000398", "我");
        AVRoomActivity room = RoomTestSession.enter(Long.parseLong(owner[0]), "心愿房");

        // a guest's own app sends the wished gift to the owner: the room's wish banner counts it
        String[] guest = RoomTestSession.guestSits(server, "13800000399", "小助", 1);
        server.wallet.credit(Long.parseLong(guest[0]), 1000);
        RoomTestSession.post(server, "gift/sendV4", "ticket", guest[1], "uid", guest[0], "giftId", rose, "giftNum", "2",
                "targetUids", owner[0], "roomUid", owner[0]);
        View banner = room.findViewById(R.id.pager_view_wish_list);
        RoomTestSession.waitFor(() -> banner.getVisibility() == View.VISIBLE && RoomTestSession.has(banner, "玫瑰")
                && textOf(banner, R.id.tv_progress).equals("2/5"));

        RoomTestSession.find(banner, "玫瑰").performClick();
        View sheet = RoomTestSession.shown(room, WishListPanelDialog.class);
        TextView helpers = sheet.findViewById(R.id.tv_call_num);
        RoomTestSession.waitFor(() -> "1人已助力".contentEquals(helpers.getText()));
        RoomTestSession.waitFor(() -> "今日心愿礼物(0/1)".contentEquals(((TextView) sheet.findViewById(R.id.tv_wish_title)).getText()));

        // the helper's next gifts fulfil the wish: the list's finish shows on the public screen, and tapping it celebrates
        RoomTestSession.fragment(room, WishListPanelDialog.class).dismiss();
        RoomTestSession.post(server, "gift/sendV4", "ticket", guest[1], "uid", guest[0], "giftId", rose, "giftNum", "3",
                "targetUids", owner[0], "roomUid", owner[0]);
        RecyclerView lines = (RecyclerView) ((MessageView) room.findViewById(R.id.message_view)).getChildAt(0);
        RoomTestSession.waitFor(() -> finishLine(lines) != null);
        TextView finish = finishLine(lines);
        assertTrue(AccountTestSession.tappable(finish));
        // the celebration's animation (an asset, read as the room's view is made) has loaded; the tap shows it, and once
        // played it hides again (the screen's frames now come only as the test moves the clock on)
        SVGAImageView celebration = room.findViewById(R.id.svga_wish_list);
        RoomTestSession.waitFor(() -> celebration.getDrawable() != null);
        ShadowChoreographer.setPaused(true);
        finish.performClick();
        // a layout asked for after the pause holds the main queue (its barrier) until its frame, which comes a frame's
        // time on: the wait moves the clock a frame at a time, so that the celebration's IM message is handled
        RoomTestSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return celebration.getVisibility() == View.VISIBLE;
        });
        RoomTestSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return celebration.getVisibility() == View.GONE;
        });
    }

    /** The public screen's line that tells the wish list is finished (null while it has none). */
    private static TextView finishLine(RecyclerView lines) {
        for (int i = lines.getAdapter().getItemCount() - 1; i >= 0; i--) {
            TextView line = RoomTestSession.row(lines, i).itemView.findViewById(R.id.tv_content);
            Object attachment = ((ChatRoomMessage) line.getTag()).getAttachment();
            if (attachment instanceof WishListAttachment
                    && ((WishListAttachment) attachment).getSecond() == CustomAttachment.CUSTOM_MSG_WISH_LIST_FINISH) return line;
        }
        return null;
    }

    private static String textOf(View view, int id) {
        View found = view.findViewById(id);
        return found == null ? "" : ((TextView) found).getText().toString();
    }

    /** The owner taps 心愿礼物 in the room's menu; gives the wish list page it starts. */
    private static WishListCreateActivity fromMenu(AVRoomActivity room) {
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("心愿礼物");
        return Robolectric.buildActivity(WishListCreateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static WishListAddDialog addDialog(WishListCreateActivity wish) {
        for (Fragment f : wish.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishListAddDialog) return (WishListAddDialog) f;
        }
        return null;
    }
}
