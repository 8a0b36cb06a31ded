/*
 * Exercises the fairy features that involve a second user, and the forest's trial and exchange,
 * against the ServerTest server. Each test seeds the server's fairy store, drives dialogs opened
 * from HomeFairyActivity, and checks both the screens and the server's counts. The helpers share
 * state: friendOf makes a mutual-follow friend and keeps that friend's ticket in friendTicket.
 * catchFairies turns drawn balls into forest catches, and forestButton builds the home screen,
 * keeps it in home and opens one forest dialog. Tests that look dialogs up through home therefore
 * call forestButton before using home.
 */
package com.dratavan.erban.treasurefairy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.treasurefairy.dialog.ExchangeFairyDialog;
import com.dratavan.erban.treasurefairy.dialog.FairyCommonDialog;
import com.dratavan.erban.treasurefairy.dialog.ForestFairyDialog;
import com.dratavan.erban.treasurefairy.dialog.MyFairyDialog;
import com.dratavan.erban.treasurefairy.dialog.MyFairySearchFriendsDialog;
import com.dratavan.erban.treasurefairy.dialog.MyFairySendDialog;
import com.dratavan.erban.treasurefairy.dialog.TestFairyDialog;
import com.dratavan.erban.treasurefairy.dialog.TestFairyResultDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FairySendAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My fairies with friends and in the forest's trial and exchange: a fairy sent to a friend picked from the list, a
 * friend's ask answered from its card in the chat, three fairies tried for one of the level above, five exchanged for
 * a gift, chips for a prize.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FairyFriendsTest extends ServerTest {

    @Test
    public void sendsAFairyToAFriendPickedInTheList() {
        // ChatTestSession.logIn also logs the IM in as this user, which the later message checks
        // rely on.
        long me = ChatTestSession.logIn(server, "13800000261");
        long friend = friendOf(me, "13800000262");
        // addFairy gives the fairy's id, which is later used to count each user's copies on the
        // server.
        long fairy = server.fairy.addFairy("小火龙", 1);
        catchFairies(me, 1);

        View mine = forestButton(R.id.btn_my_fairy, MyFairyDialog.class);
        // The fairy list fills asynchronously, so the wait checks both that the first card exists
        // and that it shows 小火龙.
        GamesTestSession.waitFor(() -> mine.findViewById(R.id.fairy_item1) != null && "小火龙".contentEquals(
                ((TextView) mine.findViewById(R.id.fairy_item1).findViewById(R.id.tv_fairy_name)).getText()));
        mine.findViewById(R.id.fairy_item1).findViewById(R.id.iv_fairy_send).performClick();
        // The send icon on the card opens the friend search dialog, whose list adapter is read
        // here.
        BaseQuickAdapter<?, ?> friends = (BaseQuickAdapter<?, ?>) ((RecyclerView) RoomTestSession.shown(home,
                MyFairySearchFriendsDialog.class).findViewById(R.id.recycler_view)).getAdapter();
        GamesTestSession.waitFor(() -> friends.getData().size() == 1);
        // The single row is the friend made by friendOf; the listener is called directly rather
        // than through a tap, so the view argument is null.
        friends.getOnItemClickListener().onItemClick(friends, null, 0);
        RoomTestSession.shown(home, MyFairySendDialog.class).findViewById(R.id.tv_send).performClick();

        // Sending moves the card: the friend's count goes from 0 to 1 and mine from 1 to 0.
        GamesTestSession.waitFor(() -> server.fairy.fairies(friend, fairy) == 1);
        assertEquals(0, server.fairy.fairies(me, fairy));
        // My private chat with the friend must hold exactly one message, a FairySendAttachment
        // naming the fairy.
        FairySendAttachment sent = (FairySendAttachment) ChatTestSession.stored(friend, 1).get(0).getAttachment();
        assertEquals("小火龙", sent.getElfName());
        // my own chat tells what I did
        assertEquals("你赠送了小绿一张“小火龙”精灵卡", sent.getMsgContent());
        // the friend signs in on the phone: her chat with me has the fairy I gave
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(friend), "token"));
        IMMessage got = ChatTestSession.stored(me, 1).get(0);
        assertEquals(MsgDirectionEnum.In, got.getDirect());
        assertEquals("小火龙", ((FairySendAttachment) got.getAttachment()).getElfName());
    }

    @Test
    public void asksAFriendForAFairyFromItsCard() {
        long me = ChatTestSession.logIn(server, "13800000268");
        long friend = friendOf(me, "13800000269");
        server.fairy.addFairy("小火龙", 1);
        catchFairies(me, 1);

        // the card turns over to its back (name and count read the right way round), whose ask button opens the friends
        View card = forestButton(R.id.btn_my_fairy, MyFairyDialog.class).findViewById(R.id.fairy_item1);
        GamesTestSession.waitFor(() -> "小火龙".contentEquals(((TextView) card.findViewById(R.id.tv_fairy_name)).getText()));
        // Tapping the card's surface starts the flip to its back.
        card.findViewById(R.id.cl_surface).performClick();
        // The flip is animated; idling the main looper for 600 ms lets it finish before the back's
        // visibility and rotation are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_back).getVisibility());
        // The card and its back are rotated separately, and their sum modulo 360 must be 0 for the
        // back to read the right way round: for example, 180 on the card and 180 on the back give
        // 360 % 360 = 0.
        assertEquals(0f, (card.getRotationY() + card.findViewById(R.id.cl_back).getRotationY()) % 360, 0);
        // The detail icon on the back opens the same friend search dialog as sending does, but for
        // an ask.
        card.findViewById(R.id.iv_fairy_detail).performClick();
        BaseQuickAdapter<?, ?> friends = (BaseQuickAdapter<?, ?>) ((RecyclerView) RoomTestSession.shown(home,
                MyFairySearchFriendsDialog.class).findViewById(R.id.recycler_view)).getAdapter();
        GamesTestSession.waitFor(() -> friends.getData().size() == 1);
        friends.getOnItemClickListener().onItemClick(friends, null, 0);
        View ask = RoomTestSession.shown(home, MyFairySendDialog.class);
        // The send dialog is reused for asks, with its text naming the friend and the fairy and
        // its button reading 索 要.
        assertEquals("确定向“小绿”索要1张“小火龙”精灵卡吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("索 要", ((TextView) ask.findViewById(R.id.tv_send)).getText().toString());
        ask.findViewById(R.id.tv_send).performClick();

        FairySendAttachment asked = (FairySendAttachment) ChatTestSession.stored(friend, 1).get(0).getAttachment();
        // An ask is told apart from a send by the attachment's second field,
        // CUSTOM_MSG_SUB_FAIRY_ASK_FOR, and it still names the fairy.
        assertEquals(CustomAttachment.CUSTOM_MSG_SUB_FAIRY_ASK_FOR, asked.getSecond());
        assertEquals("小火龙", asked.getElfName());
    }

    @Test
    public void answersAFriendsAskFromItsCard() {
        long me = ChatTestSession.logIn(server, "13800000263");
        long friend = friendOf(me, "13800000264");
        long fairy = server.fairy.addFairy("小火龙", 1);
        catchFairies(me, 1);
        SessionHelper.init();
        // The ask is posted with friendTicket, so the request comes from the friend and targets
        // me; the server's data reads 索要成功.
        assertEquals("索要成功", AccountTestSession.post(server, "act/seize-treasure/elf/askFor", "elfId", String.valueOf(fairy),
                "targetUid", String.valueOf(me), "ticket", friendTicket).get("data").getAsString());

        // This opens my private chat page with the friend, where the ask arrives as a card.
        MessageFragment chat = ChatTestSession.chatPage(String.valueOf(friend));
        // The list is laid out at 1080 x 1920 so that findViewByPosition has a row to return.
        RecyclerView list = ChatTestSession.layOut(chat.getView().findViewById(R.id.messageListView));
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("小绿向你索要一张“小火龙”精灵卡", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_view).getVisibility());
        // Tapping the card body opens the send dialog on the chat's own activity; confirming it
        // gives the fairy, so the friend's count reaches 1.
        card.findViewById(R.id.nim_message_item_content).performClick();
        RoomTestSession.shown(chat.requireActivity(), MyFairySendDialog.class).findViewById(R.id.tv_send).performClick();
        GamesTestSession.waitFor(() -> server.fairy.fairies(friend, fairy) == 1);
    }

    @Test
    public void threeFairiesTriedGiveOneOfTheLevelAbove() {
        long me = GamesTestSession.logIn(server, "13800000265");
        server.fairy.addFairy("小火龙", 1);
        // 火凤凰 is the fairy the trial should yield; its id is kept to count my copies.
        long phoenix = server.fairy.addFairy("火凤凰", 2);
        // Three catches with only 小火龙 added give three copies of it, the three fairies the trial
        // uses.
        catchFairies(me, 3);

        View trial = forestButton(R.id.btn_test, TestFairyDialog.class);
        // the trial picks from my fairies once they have loaded
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) ((RecyclerView) trial.findViewById(R.id.rv)).getAdapter();
        // The three copies of one fairy show as a single row, so the adapter holds one item once
        // loaded.
        GamesTestSession.waitFor(() -> mine.getData().size() == 1);
        trial.findViewById(R.id.rl).performClick();
        trial.findViewById(R.id.iv_start).performClick();
        // The server records the result before the animation ends, so my 火凤凰 count can reach 1
        // while the result dialog is still pending.
        GamesTestSession.waitFor(() -> server.fairy.fairies(me, phoenix) == 1);
        // the result shows when the animation ends, or at once when it is tapped
        GamesTestSession.waitFor(() -> {
            // Tapping on every poll skips the animation as soon as it accepts a tap; polling stops
            // once the result dialog fragment exists.
            trial.findViewById(R.id.iv_fairy_anim_epic).performClick();
            return RoomTestSession.fragment(home, TestFairyResultDialog.class) != null;
        });
        View result = RoomTestSession.shown(home, TestFairyResultDialog.class);
        RecyclerView prizes = result.findViewById(R.id.recycler_view);
        // The first prize row of the result must name 火凤凰.
        assertEquals("火凤凰", ((TextView) RoomTestSession.row(prizes, 0).itemView.findViewById(R.id.tv_prize_name)).getText().toString());
    }

    @Test
    public void fiveFairiesExchangedForAGift() {
        long me = GamesTestSession.logIn(server, "13800000266");
        // Five catches through the five fairies in turn leave one copy of each.
        long[] fairies = fiveFairiesForARose(me, 5);

        View exchange = forestButton(R.id.btn_exchange, ExchangeFairyDialog.class);
        // The wait covers both the loaded gift name and the enabled button, since the button is
        // enabled here only once the counts have loaded with every fairy held.
        GamesTestSession.waitFor(() -> "玫瑰".contentEquals(((TextView) exchange.findViewById(R.id.tv_gift_name)).getText())
                && exchange.findViewById(R.id.btn_exchange).isEnabled());
        exchange.findViewById(R.id.btn_exchange).performClick();
        // The exchange takes one of each; the wait is on the last fairy, and then all five are
        // checked at 0.
        GamesTestSession.waitFor(() -> server.fairy.fairies(me, fairies[4]) == 0);
        for (long f : fairies) assertEquals(0, server.fairy.fairies(me, f));
    }

    @Test
    public void theExchangePageCountsEachFairyInItsPlace() {
        long me = GamesTestSession.logIn(server, "13800000268");
        // Nine catches through five fairies in turn: indexes 0,1,2,3,4,0,1,2,3, giving counts 2 2
        // 2 2 1.
        long[] fairies = fiveFairiesForARose(me, 9);
        // the first fairy, of the two caught, given away to a friend
        long friend = friendOf(me, "13800000269");
        // Both copies of fairy 0 go to the friend, taking its count from 2 to 0.
        for (int i = 0; i < 2; i++) {
            AccountTestSession.post(server, "act/seize-treasure/elf/send", "elfId", String.valueOf(fairies[0]),
                    "targetUid", String.valueOf(friend), "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());
        }

        View exchange = forestButton(R.id.btn_exchange, ExchangeFairyDialog.class);
        int[] counts = {R.id.tv_elf_num1, R.id.tv_elf_num2, R.id.tv_elf_num3, R.id.tv_elf_num4, R.id.tv_elf_num5};
        StringBuilder shown = new StringBuilder();
        // Each poll clears shown with setLength(0) and rebuilds it, so the string holds only the
        // last pass; the wait ends when all five counts and the gift name have loaded.
        GamesTestSession.waitFor(() -> {
            shown.setLength(0);
            boolean all = true;
            for (int id : counts) {
                CharSequence count = ((TextView) exchange.findViewById(id)).getText();
                all &= count.length() > 0;
                shown.append(count).append(' ');
            }
            return all && "玫瑰".contentEquals(((TextView) exchange.findViewById(R.id.tv_gift_name)).getText());
        });
        // The counts are each followed by a space, hence the trailing one: 0 for the fairy given
        // away, then 2 2 2 1.
        assertEquals("0 2 2 2 1 ", shown.toString());
        // With 0 copies of the first fairy, the exchange button stays disabled.
        assertEquals(false, exchange.findViewById(R.id.btn_exchange).isEnabled());
    }

    @Test
    public void chipsExchangedForAPrize() {
        long me = GamesTestSession.logIn(server, "13800000267");
        // Starting with 30 chips; the exchange below spends 20 of them, taking the display to 10.
        server.fairy.giveChips(me, 30);
        server.fairy.addChipGift("头饰", 20);

        View exchange = forestButton(R.id.btn_exchange, ExchangeFairyDialog.class);
        ((ViewPager) exchange.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The page's views sit inside the dialog's view, so ids are looked up from exchange
        // itself.
        View chips = exchange; // the chips page: the pager's second
        GamesTestSession.waitFor(() -> "30".contentEquals(((TextView) chips.findViewById(R.id.tv_chip_num)).getText()));
        RecyclerView list = chips.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> prizes = (BaseQuickAdapter<?, ?>) list.getAdapter();
        GamesTestSession.waitFor(() -> prizes.getData().size() == 1);
        View button = RoomTestSession.row(list, 0).itemView.findViewById(R.id.tv_exchange);
        // The row's exchange button is passed to the child-click listener as the tapped view, as a
        // real tap on it would do.
        prizes.getOnItemChildClickListener().onItemChildClick(prizes, button, 0);
        // The exchange asks for confirmation in a FairyCommonDialog, whose join button confirms.
        RoomTestSession.shown(home, FairyCommonDialog.class).findViewById(R.id.tv_join).performClick();
        // 30 - 20 = 10, checked on screen and then in the server's chip count.
        GamesTestSession.waitFor(() -> "10".contentEquals(((TextView) chips.findViewById(R.id.tv_chip_num)).getText()));
        assertEquals(10, server.fairy.chips(me));
    }

    /**
     * Set by forestButton and used to find shown dialogs; it is replaced on each forestButton
     * call.
     */
    private HomeFairyActivity home;
    /**
     * Ticket of the friend made by the last friendOf call, used to post requests as that friend.
     */
    private String friendTicket;

    /** A user (nick 小绿) who follows me and whom I follow; gives their uid. */
    private long friendOf(long me, String phone) {
        // otherUser gives the friend's uid at index 0 and ticket at index 1.
        String[] friend = CommunityTestSession.otherUser(server, phone, "小绿");
        friendTicket = friend[1];
        // Two fans/like posts make the follow mutual, each carrying the ticket of the user doing
        // the following: mine first, then the friend's.
        AccountTestSession.post(server, "fans/like", "uid", String.valueOf(me), "likedUid", friend[0], "type", "1",
                "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());
        AccountTestSession.post(server, "fans/like", "uid", friend[0], "likedUid", String.valueOf(me), "type", "1",
                "ticket", friend[1]);
        return Long.parseLong(friend[0]);
    }

    /** I draw as many low balls as fairies and catch them in the forest: the level's fairies in turn. */
    private void catchFairies(long me, int count) {
        server.fairy.giveTickets(me, count);
        server.fairy.addBall("初级球", 1);
        // This is the logged-in user's ticket as the app keeps it, used for both draws.
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        // First draw: count tickets become count balls (roomUid 0); data must hold one entry per
        // draw.
        assertEquals(count, AccountTestSession.post(server, "act/seize-treasure/draw", "drawNum", String.valueOf(count),
                "roomUid", "0", "ticket", ticket).getAsJsonArray("data").size());
        // Then count forest draws at poolLevel 1 spend those balls, again with one entry per draw.
        assertEquals(count, AccountTestSession.post(server, "act/seize-treasure/forest/draw", "drawNum", String.valueOf(count),
                "poolLevel", "1", "ticket", ticket).getAsJsonArray("data").size());
    }

    /** Five low fairies, which the exchange page gives a rose for, of which I catch as many as caught in turn; gives their ids. */
    private long[] fiveFairiesForARose(long me, int caught) {
        long[] fairies = new long[5];
        // Fairies 精灵0 to 精灵4 are all added with 1 as their second argument, and their ids are kept
        // in order for the counts.
        for (int i = 0; i < 5; i++) fairies[i] = server.fairy.addFairy("精灵" + i, 1);
        server.fairy.addExchangeGift(1, "玫瑰", 520);
        // Catches go through the five in turn, so caught = 5 gives one copy each and caught = 9
        // gives 2 2 2 2 1.
        catchFairies(me, caught);
        return fairies;
    }

    /** From the fairy home, the forest's button opens its dialog; gives the dialog's view. */
    private View forestButton(int button, Class<? extends androidx.fragment.app.Fragment> dialog) {
        // A fresh home screen is built on each call and replaces home.
        home = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        // The treasure icon opens the forest dialog, whose button then opens the wanted dialog.
        home.findViewById(R.id.iv_fairy_treasure).performClick();
        RoomTestSession.shown(home, ForestFairyDialog.class).findViewById(button).performClick();
        return RoomTestSession.shown(home, dialog);
    }
}
