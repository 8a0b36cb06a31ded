/*
 * Checks each mentoring mission card as NimP2PMessageActivity shows it, and what tapping it does:
 * the chat messages stored, the screens started, and what the server's wallets and mission steps
 * record. Each test begins from setUp's initialised SDKs and new server. missionCard logs one
 * phone in, signs up the next number, fixes the roles in the shared master and apprentice fields,
 * and passes a mission payload to card. card delivers the message from the peer, opens the chat
 * and returns the laid-out row, while started reads the next screen that chat opened.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.home.dialog.CreateRoomDialog;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringSharingRoomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringSharingRoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * The mentoring mission cards, as the master's and the apprentice's private chats with each other show them:
 * what the user does on each card and what that sends, and the mission-fail tip's line (the apprentice's agreement on card four is in
 * ApprenticeMissionFourViewHolderTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MissionCardsTest {

    /** The mission's gift (MissionVo data): a rose. */
    private static final String ROSE = "{\"giftName\":\"玫瑰\",\"picUrl\":\"\",\"giftId\":1}";

    private TestServer server;
    /**
     * Reassigned by every call to card, so started always reads the most recently opened chat.
     */
    private NimP2PMessageActivity chat;
    /**
     * master and apprentice are written only by missionCard; tests that call card directly declare
     * locals of the same names that hide these fields.
     */
    private long master;
    private long apprentice;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with initialised SDKs and a server no other
        // test has touched.
        XChatApplication.initSdks();
        server = ChatTestSession.startServer();
    }

    @Test
    public void masterSaysHiToTheApprentice() {
        View card = missionCard("13800005211", true, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_MASTER,
                "{\"nick\":\"小徒\",\"avatar\":\"\",\"gender\":1}");
        assertEquals("小徒", ((TextView) card.findViewById(R.id.tv_nick)).getText().toString());

        TextView button = card.findViewById(R.id.btn_action);
        button.performClick();
        // The apprentice's chat must hold two messages: the card at 0 and, at 1, the text from the
        // mission's message field.
        List<IMMessage> sent = ChatTestSession.stored(apprentice, 2);
        assertEquals("说点什么", sent.get(1).getContent());
        // After saying hi the button is relabelled and disabled, and the server records a single
        // sayHi step for this pair.
        assertEquals("已打招呼", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(Collections.singletonList("sayHi"), server.games.missionSteps(master, apprentice));
    }

    @Test
    public void apprenticeOpensTheMastersPage() {
        View card = missionCard("13800005221", false, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_APPRENTICE,
                "{\"nick\":\"师父\",\"avatar\":\"\",\"gender\":2}");

        // On the apprentice's card, tapping the picture opens the peer's profile, which here is
        // the master's.
        MoneyTestSession.tap(card.findViewById(R.id.iv_pic));
        Intent page = started(UserInfoActivity.class);
        assertEquals(master, page.getLongExtra("userId", 0));
    }

    /** The master reports the apprentice from his card, and the apprentice the master from hers. */
    @Test
    public void eachSideReportsTheOther() {
        View card = missionCard("13800005291", true, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_MASTER,
                "{\"nick\":\"小徒\",\"avatar\":\"\",\"gender\":1}");
        MoneyTestSession.tap(card.findViewById(R.id.tv_report));
        Intent report = started(CommonWebViewActivity.class);
        // The report URL must end with the reported uid and an empty source; on the master's card
        // the reported user is the apprentice.
        assertTrue(report.getStringExtra(CommonWebViewActivity.EXTRA_URL).endsWith("?reportUid=" + apprentice + "&source="));

        // A second pair on the apprentice's side: missionCard overwrites master and apprentice, so
        // the expected uid below is the new master's.
        card = missionCard("13800005293", false, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_APPRENTICE,
                "{\"nick\":\"师父\",\"avatar\":\"\",\"gender\":2}");
        MoneyTestSession.tap(card.findViewById(R.id.tv_report));
        report = started(CommonWebViewActivity.class);
        assertTrue(report.getStringExtra(CommonWebViewActivity.EXTRA_URL).endsWith("?reportUid=" + master + "&source="));
    }

    /** 攻略 on the master's card and on each of the apprentice's cards opens the mentoring guide. */
    @Test
    public void eachCardOpensTheMentoringGuide() {
        // The master's step-four card with empty data also carries the guide link.
        View card = missionCard("13800005301", true, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_MASTER, "{}");
        MoneyTestSession.tap(card.findViewById(R.id.tv_raiders));
        assertEquals(UriProvider.getMentoringRelationshipGuide(),
                started(CommonWebViewActivity.class).getStringExtra(CommonWebViewActivity.EXTRA_URL));

        // Each apprentice-side step, paired by index with the data below: the master's profile for
        // step one, the rose for steps two and three, and nothing for step four.
        int[] seconds = {CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_ONE_APPRENTICE,
                CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_APPRENTICE,
                CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE,
                CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_APPRENTICE};
        String[] data = {"{\"nick\":\"师父\",\"avatar\":\"\",\"gender\":2}", ROSE, ROSE, "{}"};
        for (int i = 0; i < seconds.length; i++) {
            // The last digit runs 3, 5, 7, 9; each pair uses the logged-in phone and the next
            // number, so stepping by two keeps pairs from sharing a phone.
            card = missionCard("1380000530" + (3 + 2 * i), false, seconds[i], data[i]);
            MoneyTestSession.tap(card.findViewById(R.id.tv_raiders));
            assertEquals(UriProvider.getMentoringRelationshipGuide(),
                    started(CommonWebViewActivity.class).getStringExtra(CommonWebViewActivity.EXTRA_URL));
        }
    }

    @Test
    public void masterGivesTheMissionGift() {
        // The master is credited 50 and gives the rose, and the apprentice's chat then holds three
        // messages.
        TextView button = givesTheRose("13800005231", true, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_MASTER, 50, 3);
        // The third stored message is the mission's message text, sent after the gift at index 1.
        assertEquals("说点什么", ChatTestSession.stored(apprentice, 3).get(2).getContent());
        assertEquals("已赠送", button.getText().toString());
        // 50 minus 40 left means the rose cost 10 diamonds, which the apprentice receives as 10
        // crystals.
        assertPaid(master, 40, apprentice, 10);
    }

    @Test
    public void apprenticeThanksTheMasterForTheGift() {
        View card = missionCard("13800005241", false, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_APPRENTICE, ROSE);

        TextView thanks = card.findViewById(R.id.tv_thanks);
        MoneyTestSession.tap(thanks);
        List<IMMessage> sent = ChatTestSession.stored(master, 2);
        assertEquals("说点什么", sent.get(1).getContent());
        // The button disables only after the message is sent, so it is polled rather than checked
        // at once.
        ChatTestSession.waitFor(() -> !thanks.isEnabled());
    }

    @Test
    public void apprenticeGivesAGiftBackToTheMaster() {
        View card = missionCard("13800005321", false, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_TWO_APPRENTICE, ROSE);
        // 150 diamonds covers the gift chosen in the dialog.
        server.wallet.credit(apprentice, 150);

        MoneyTestSession.tap(card.findViewById(R.id.tv_rebate));
        ChatTestSession.giveGift((GiftDialog) ShadowDialog.getLatestDialog(), 1); // 棒棒糖, 100

        List<IMMessage> sent = ChatTestSession.stored(master, 2);
        assertTrue(sent.get(1).getAttachment() instanceof GiftAttachment);
        // 150 minus the 100 gift leaves 50, and the master gets 100 crystals; the mission's rose
        // plays no part here.
        assertPaid(apprentice, 50, master, 100);
    }

    @Test
    public void apprenticeGivesTheMasterAGift() {
        // Credit of 10, exactly the rose's price, leaves the apprentice 0 and the master 10. Only
        // two messages are expected here, card and gift, with no follow-up text as on the master's
        // step two.
        TextView button = givesTheRose("13800005251", false, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE, 10, 2);
        ChatTestSession.waitFor(() -> "已赠送".contentEquals(button.getText()));
        assertPaid(apprentice, 0, master, 10);
    }

    /** Each line of the apprentice's gift mission shows in its own row. */
    @Test
    public void apprenticeGiftCardShowsEachLine() {
        long me = logIn("13800005351");
        long master = server.auth.signUp("13800005352", "pw-13800005352");
        // The payload is written out by hand rather than through mission() so that content has two
        // lines; the local master hides the field.
        View card = card(master, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE,
                "{\"title\":\"任务\",\"tips\":\"完成任务\",\"content\":[\"送玫瑰给师父\",\"对师父说谢谢\"],"
                + "\"message\":\"说点什么\",\"masterUid\":" + master + ",\"apprenticeUid\":" + me + ",\"data\":" + ROSE + "}");

        ViewGroup steps = card.findViewById(R.id.ll_mission_steps);
        // Each line of content becomes its own child row of ll_mission_steps, in order.
        assertEquals(2, steps.getChildCount());
        assertEquals("送玫瑰给师父", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_mission_tips)).getText().toString());
        assertEquals("对师父说谢谢", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_mission_tips)).getText().toString());
    }

    /** The apprentice short of diamonds is told so, and gives the gift once she has them. */
    @Test
    public void apprenticeGivesTheGiftAfterTopUp() {
        // No credit yet, so the first tap must fail with the balance toast, and the same button is
        // tapped again after crediting.
        TextView button = missionCard("13800005361", false,
                CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_APPRENTICE, ROSE).findViewById(R.id.btn_action);
        MoneyTestSession.tap(button);
        ChatTestSession.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // 10 diamonds, exactly the rose's price.
        server.wallet.credit(apprentice, 10);
        MoneyTestSession.tap(button);
        ChatTestSession.waitFor(() -> "已赠送".contentEquals(button.getText()));
        assertPaid(apprentice, 0, master, 10);
    }

    @Test
    public void masterSendsTheInvitation() {
        View card = missionCard("13800005261", true, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_MASTER, "{}");

        TextView button = card.findViewById(R.id.btn_action);
        button.performClick();
        // The label changes only after the server replies, so it is polled; the server then
        // records a single invite step for this pair.
        ChatTestSession.waitFor(() -> "已发送邀请".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertEquals(Collections.singletonList("invite"), server.games.missionSteps(master, apprentice));
    }

    @Test
    public void apprenticeRefusesTheMaster() {
        // Locals hide the master and apprentice fields; the card is built directly with a content
        // line and both uids.
        long apprentice = logIn("13800005311");
        long master = server.auth.signUp("13800005312", "pw-13800005312");
        server.games.seekMaster(apprentice);
        View card = card(master, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FOUR_APPRENTICE,
                "{\"content\":[\"拜师\"],\"masterUid\":" + master + ",\"apprenticeUid\":" + apprentice + "}");

        MoneyTestSession.tap(card.findViewById(R.id.tv_reject));
        TextView state = card.findViewById(R.id.tv_state);
        ChatTestSession.waitFor(() -> "已拒绝".contentEquals(state.getText()));
        assertEquals(View.GONE, card.findViewById(R.id.tv_reject).getVisibility());
        // Refusing must leave the master with no apprentice on the server.
        assertTrue(server.games.apprenticesOf(master).isEmpty());
    }

    @Test
    public void masterInvitesTheApprenticeIntoHisRoom() {
        long master = logIn("13800005271");
        long apprentice = server.auth.signUp("13800005272", "pw-13800005272");
        // The master opens a type 3 room before the card arrives, so the invite finds it open.
        ChatTestSession.post(server, "room/open", "type", "3", "title", "师父的房间", "ticket", ChatTestSession.ticket(server, "13800005271"));
        // The card comes from the apprentice into the master's chat.
        View card = card(apprentice, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_MASTER, mission(master, apprentice, "{}"));

        TextView button = card.findViewById(R.id.btn_action);
        button.performClick();
        List<IMMessage> sent = ChatTestSession.stored(apprentice, 2);
        // The second stored message must carry a MentoringSharingRoomAttachment naming the
        // master's room and the apprentice.
        MentoringSharingRoomInfo shared = ((MentoringSharingRoomAttachment) sent.get(1).getAttachment()).getMentoringSharingRoomInfo();
        assertEquals(String.valueOf(master), shared.getRoomUid());
        assertEquals(String.valueOf(apprentice), shared.getApprenticeUid());
        // The master is then taken into his own room, identified by ROOM_UID.
        assertEquals(master, started(AVRoomActivity.class).getLongExtra("ROOM_UID", 0));
        assertEquals("已邀请进房", button.getText().toString());
        assertEquals(Collections.singletonList("inviteRoom"), server.games.missionSteps(master, apprentice));
    }

    @Test
    public void masterWhoseRoomIsClosedOpensOneToInvite() {
        long master = logIn("13800005331");
        long apprentice = server.auth.signUp("13800005332", "pw-13800005332");
        String ticket = ChatTestSession.ticket(server, "13800005331");
        // The room is opened with type 5 and then closed, so tapping invite must bring up
        // CreateRoomDialog instead of sharing at once.
        ChatTestSession.post(server, "room/open", "type", "5", "title", "旧房间", "ticket", ticket);
        ChatTestSession.post(server, "room/close", "ticket", ticket);
        View card = card(apprentice, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_THREE_MASTER, mission(master, apprentice, "{}"));

        card.findViewById(R.id.btn_action).performClick();
        ChatTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreateRoomDialog);
        CreateRoomDialog create = (CreateRoomDialog) ShadowDialog.getLatestDialog();
        // Choosing tv_normal opens a new room: the server then reports it valid with type 3, not
        // the closed room's 5, and the dialog is dismissed.
        create.findViewById(R.id.tv_normal).performClick();
        List<IMMessage> sent = ChatTestSession.stored(apprentice, 2);
        assertTrue(sent.get(1).getAttachment() instanceof MentoringSharingRoomAttachment);
        // Asserts only that the room screen opened; its intent is not needed.
        started(AVRoomActivity.class);
        JsonObject opened = ChatTestSession.post(server, "room/get", "uid", String.valueOf(master));
        assertTrue(opened.get("valid").getAsBoolean());
        assertEquals(3, opened.get("type").getAsInt());
        assertFalse(create.isShowing());
    }

    @Test
    public void roomInvitationOfAnotherMasterIsRefused() {
        long apprentice = logIn("13800005281");
        long master = server.auth.signUp("13800005282", "pw-13800005282");
        long other = server.auth.signUp("13800005283", "pw-13800005283");
        // The apprentice is already bound to another master, so this master's share-room card must
        // be refused.
        server.games.seekMaster(apprentice);
        ChatTestSession.post(server, "mentoring/build", "masterUid", String.valueOf(other),
                "apprenticeUid", String.valueOf(apprentice), "type", "1");
        // Share-room data carries the uids as strings and expired set to false.
        View card = card(master, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_SHARE_ROOM,
                "{\"avatar\":\"\",\"nick\":\"师父\",\"expired\":false,\"roomUid\":\"" + master
                + "\",\"masterUid\":\"" + master + "\",\"apprenticeUid\":\"" + apprentice + "\"}");

        TextView button = card.findViewById(R.id.btn_action);
        button.performClick();
        // The button disables once the refusal arrives; the toast text is checked after that, and
        // no room screen may have started.
        ChatTestSession.waitFor(() -> !button.isEnabled());
        assertEquals("该徒弟已有师父", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void missionFailTipShowsItsText() {
        logIn("13800005341");
        long peer = server.auth.signUp("13800005342", "pw-13800005342");
        // The tip's text is the message's own text, passed as the fourth argument, while its data
        // is empty.
        View tip = card(peer, CustomAttachment.CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_FAIL_TIPS, "{}", "任务失败，对方已拜他人为师");

        assertEquals("任务失败，对方已拜他人为师", ((TextView) tip.findViewById(R.id.message_tips_label)).getText().toString());
    }

    /**
     * I log in with the phone and the next phone signs up: master and apprentice of each other (I am the master if
     * iAmMaster); the card of this mission step (with its own data) comes from the peer; gives the card's row.
     */
    private View missionCard(String phone, boolean iAmMaster, int second, String data) {
        long me = logIn(phone);
        // The peer's phone is the logged-in phone plus one, so the phones of different pairs must
        // not fall on each other's next number.
        String next = String.valueOf(Long.parseLong(phone) + 1);
        long peer = server.auth.signUp(next, "pw-" + next);
        // Sets the shared fields so the rest of the test knows which uid holds which role.
        master = iAmMaster ? me : peer;
        apprentice = iAmMaster ? peer : me;
        return card(peer, second, mission(master, apprentice, data));
    }

    /** I, credited with the diamonds, tap the action of this step's rose card: the rose goes into the chat; gives the button. */
    private TextView givesTheRose(String phone, boolean iAmMaster, int second, double diamonds, int count) {
        TextView button = missionCard(phone, iAmMaster, second, ROSE).findViewById(R.id.btn_action);
        server.wallet.credit(iAmMaster ? master : apprentice, diamonds);
        MoneyTestSession.tap(button);
        // count is the total expected in the peer's chat; index 1 is always the gift right after
        // the card, whatever follows it.
        assertTrue(ChatTestSession.stored(iAmMaster ? apprentice : master, count).get(1).getAttachment() instanceof GiftAttachment);
        return button;
    }

    /** The screen the chat starts next (once it does), which must be the given one; gives its intent. */
    private Intent started(Class<?> screen) {
        // peek waits without consuming the intent, so getNextStartedActivity takes it exactly once
        // and a later call sees the next screen.
        ChatTestSession.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Logs the phone in (IM too) with a nick and avatar, its user info loaded as the app holds it after log-in. */
    private long logIn(String phone) {
        long uid = ChatTestSession.logIn(server, phone);
        // The nick is "小" plus the phone's last two digits, because substring(9) of an 11-digit
        // phone keeps two characters.
        ChatTestSession.post(server, "user/v2/update", "uid", String.valueOf(uid), "nick", "小" + phone.substring(9),
                "avatar", "a.png", "ticket", ChatTestSession.ticket(server, phone));
        // Awaiting the reload puts the nick and avatar into the app's current user before any card
        // reads them.
        ChatTestSession.await(UserModel.get().updateCurrentUserInfo());
        return uid;
    }

    /** The giver's diamonds and the receiver's crystals, as the server's wallets now hold them. */
    private void assertPaid(long giver, double diamonds, long receiver, double crystals) {
        // walletOf gives a map whose amounts are cast to Double; a value of another type fails the
        // cast.
        assertEquals(diamonds, (Double) server.wallet.walletOf(giver).get("diamondNum"), 0);
        assertEquals(crystals, (Double) server.wallet.walletOf(receiver).get("crystals"), 0);
    }

    /** A mission step (MissionVo) between the master and the apprentice, with its own data. */
    private static String mission(long master, long apprentice, String data) {
        // content holds one line, and message is the text the chat sends after some actions; data
        // is spliced in as raw JSON, so it must itself be valid JSON.
        return "{\"title\":\"任务\",\"tips\":\"完成任务\",\"content\":[\"送玫瑰给对方\"],\"message\":\"说点什么\","
                + "\"masterUid\":" + master + ",\"apprenticeUid\":" + apprentice + ",\"data\":" + data + "}";
    }

    /** The card comes into my private chat with the peer, which opens as the app opens it; gives the card's row. */
    private View card(long peer, int second, String data) {
        // A null text leaves the message with only its attachment.
        return card(peer, second, data, null);
    }

    /** The card (with the message's own text) comes into my private chat with the peer, as {@link #card(long, int, String)}. */
    private View card(long peer, int second, String data, String text) {
        // The attachment is parsed from the same first/second/data JSON the app receives, with
        // first fixed to the mentoring kind and second choosing the step.
        IMMessage card = MessageBuilder.createCustomMessage(String.valueOf(peer), SessionTypeEnum.P2P, text,
                new CustomAttachParser().parse("{\"first\":" + CustomAttachment.CUSTOM_MSG_MENTORING_RELATIONSHIP + ",\"second\":" + second
                        + ",\"data\":" + data + "}"));
        // The sender is set explicitly so the chat treats the card as coming from the peer.
        card.setFromAccount(String.valueOf(peer));
        // Delivered before the chat opens, so the chat shows it on load.
        NimServer.get().receive(card);
        chat = ChatTestSession.open(NimP2PMessageActivity.class, from -> NimP2PMessageActivity.start(from, String.valueOf(peer)));
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // Exactly one item is expected, which holds because each test uses new phones whose chat
        // has no earlier messages.
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laid out by hand so position 0 has a view to return.
        return ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(0);
    }
}
