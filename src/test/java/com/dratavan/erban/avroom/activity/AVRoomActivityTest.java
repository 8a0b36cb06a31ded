package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.dialog.RecommendRoomPopup;
import com.dratavan.erban.avroom.fragment.InputPwdDialogFragment;
import com.dratavan.erban.avroom.widget.AttentionHintDialog;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.JoinMiniWorldAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The voice room: entering it from the room lists, speaking on its public screen, welcoming a newcomer (and a manager's welcome offering to follow the manager), an apprentice's stay in the master's room, a world's room asking to join the world, going up on a mic, the rooms recommended
 * beside it, a locked room's password, being put out of it, the hint to follow the owner (not for the room's fans), the room
 * that the last user kept, entered by the next user, and the main screen's card of a room left with back, closed. */
@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest extends RoomServerTest {

    /** An owner opens a room on the server; another user logs in through the app and enters it as the room lists do. */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title) {
        return enter(ownerPhone, userPhone, title, false);
    }

    /** The same, the owner sitting on the owner's seat first when asked (as the owner's own app does). */
    private AVRoomActivity enter(String ownerPhone, String userPhone, String title, boolean ownerOnMic) {
        // the owner's own app: signed up, a profile, its room open, the owner on the owner's seat when asked
        JsonObject opened = RoomTestSession.roomOf(server, ownerPhone, "用户" + ownerPhone.substring(7), title);
        long ownerUid = opened.get("uid").getAsLong();
        if (ownerOnMic) {
            RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(ownerUid), opened.get("nick").getAsString(),
                    opened.get("avatar").getAsString(), 1, -1);
        }
        AccountTestSession.logIn(server, userPhone, "小鹿");

        return RoomTestSession.enter(ownerUid, title);
    }

    @Test
    public void entersARoomAndSeesItsTitleAndSeats() {
        AVRoomActivity room = enter("13800000311", "13800000312", "深夜电台");

        MicroView seats = room.findViewById(R.id.micro_view);
        // the owner's seat and eight more, four a line across the phone's width
        assertEquals(9, seats.recyclerView.getAdapter().getItemCount());
        assertTrue(AccountTestSession.tappable(seats));
        assertEquals(1080 / 4, seats.recyclerView.getChildAt(1).getWidth());
    }

    @Test
    public void speaksOnThePublicScreen() {
        AVRoomActivity room = enter("13800000313", "13800000314", "读书会");

        ((EditText) room.findViewById(R.id.input_edit)).setText("大家好");
        room.findViewById(R.id.input_send).performClick();

        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "大家好") >= 0);
        // under the user's own nick, which the IM knows from the profile
        assertTrue(RoomTestSession.line(room, RoomTestSession.lineWith(room, "大家好")).getText().toString().contains("小鹿"));
        AtomicReference<List<ChatRoomMessage>> history = new AtomicReference<>();
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(roomId, System.currentTimeMillis() + 1000, 10,
                QueryDirectionEnum.QUERY_OLD, new MsgTypeEnum[]{MsgTypeEnum.text}).setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
            @Override
            public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                history.set(result);
            }
        });
        RoomTestSession.waitFor(() -> history.get() != null);
        assertEquals("大家好", history.get().get(0).getContent());
    }

    @Test
    public void theOwnerOnTheMicWelcomesANewcomer() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000320", "欢迎房");
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        RoomTestSession.sits(roomId, me, "房主", "a.png", 1, -1);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isCurrentUserOnMic());
        String[] guest = AccountTestSession.signUp(server, "13800000321");
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", "小鹿", "avatar", "g.png", "gender", "2");
        RoomTestSession.post(server, "userroom/in", "ticket", guest[1], "roomUid", roomId);
        NimServer.get().enterChatRoom(roomId, guest[0], "小鹿", "g.png", null);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "小鹿 进入了房间") >= 0);

        // the newcomer's entry line's welcome mark (the last tap span on it); the welcome comes after that line
        int entry = RoomTestSession.lineWith(room, "小鹿 进入了房间");
        ClickableSpan[] marks = taps(room, entry);
        marks[marks.length - 1].onClick(RoomTestSession.line(room, entry));
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "欢迎小鹿来到欢迎房") > entry);
    }

    @Test
    public void aManagersWelcomeOffersToFollowTheManager() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000327", "房主", "迎新房");
        String roomId = opened.get("roomId").getAsString();
        long me = AccountTestSession.logIn(server, "13800000328", "新人");
        // I follow the room's owner already, not its manager
        RoomTestSession.post(server, "fans/like", "likedUid", opened.get("uid").getAsString(), "type", "1", "ticket", AuthModel.get().getTicket());
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong(), "迎新房");

        // the manager's own app, in the room, taps the welcome mark on my entry line (it asks the server for the welcome)
        String[] manager = AccountTestSession.signUp(server, "13800000329");
        RoomTestSession.post(server, "user/v2/update", "ticket", manager[1], "nick", "管理", "avatar", "m.png", "gender", "2");
        RoomTestSession.post(server, "userroom/in", "ticket", manager[1], "roomUid", roomId);
        NimServer.get().enterChatRoom(roomId, manager[0], "管理", "m.png", null);
        NimServer.get().markManager(roomId, manager[0]);
        RoomTestSession.post(server, "welcome/room/msg/getOne", "ticket", manager[1], "toUid", String.valueOf(me));
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "欢迎新人来到迎新房") >= 0);

        // the line offers 关注TA (its tap after my nick), which follows the manager; then 已关注 shows in its place
        int welcome = RoomTestSession.lineWith(room, "欢迎新人来到迎新房");
        assertEquals(3, taps(room, welcome).length);
        taps(room, welcome)[2].onClick(RoomTestSession.line(room, welcome));
        RoomTestSession.waitFor(() -> taps(room, welcome).length == 2);
    }

    @Test
    public void aListenerWhoDoesNotFollowTheOwnerIsAskedToFollowAndFollows() {
        onTimerClock(clock -> {
            long owner = RoomTestSession.roomOf(server, "13800000317", "房主", "聊天室").get("uid").getAsLong();
            AccountTestSession.logIn(server, "13800000318", "听众");
            RoomTestSession.enter(owner);
            RoomTestSession.waitFor(() -> {
                clock.advanceTimeBy(1, TimeUnit.MINUTES);
                return ShadowDialog.getLatestDialog() instanceof AttentionHintDialog;
            });
            AttentionHintDialog hint = (AttentionHintDialog) ShadowDialog.getLatestDialog();
            TextView follow = hint.findViewById(R.id.tv_attention);
            RoomTestSession.waitFor(() -> "房主".contentEquals(((TextView) hint.findViewById(R.id.tv_nickname)).getText()));
            MoneyTestSession.tap(follow);
            RoomTestSession.waitFor(() -> !hint.isShowing());
            assertEquals("已关注", follow.getText().toString());
        });
    }

    @Test
    public void theRoomsFanIsNotAskedToFollow() {
        onTimerClock(clock -> {
            long owner = RoomTestSession.roomOf(server, "13800000330", "房主", "聊天室").get("uid").getAsLong();
            AccountTestSession.logIn(server, "13800000331", "听众");
            // I collected the room before (its fan), but do not follow its owner
            RoomTestSession.post(server, "fans/fansRoom", "roomUid", String.valueOf(owner), "type", "1",
                    "ticket", AuthModel.get().getTicket());
            AVRoomActivity room = RoomTestSession.enter(owner);
            // the room's third-minute line asks me to follow the owner; the fifth minute's hint (for those not the room's
            // fans) does not come
            RoomTestSession.waitFor(() -> {
                clock.advanceTimeBy(1, TimeUnit.MINUTES);
                return RoomTestSession.lineWith(room, "关注房主不迷路哦") >= 0;
            });
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown instanceof AttentionHintDialog));
        });
    }

    @Test
    public void aListenerCollectsTheRoomFromItsLine() {
        onTimerClock(clock -> {
            long owner = RoomTestSession.roomOf(server, "13800000334", "房主", "聊天室").get("uid").getAsLong();
            AccountTestSession.logIn(server, "13800000335", "听众");
            AVRoomActivity room = RoomTestSession.enter(owner);
            // seven minutes in, not following the owner, a line asks me to collect the room; its tap collects it
            RoomTestSession.waitFor(() -> {
                clock.advanceTimeBy(1, TimeUnit.MINUTES);
                return RoomTestSession.lineWith(room, "收藏房间下次不迷路哦") >= 0;
            });
            RoomTestSession.line(room, RoomTestSession.lineWith(room, "收藏房间下次不迷路哦")).performClick();
            RoomTestSession.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** Runs the steps with the app's timers (the room's minute waits) driven by the clock handed to them. */
    private static void onTimerClock(Consumer<TestScheduler> steps) {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            steps.accept(clock);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The taps on the line at {@code position} of the room's public screen. */
    private static ClickableSpan[] taps(AVRoomActivity room, int position) {
        TextView line = RoomTestSession.line(room, position);
        return ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
    }

    @Test
    public void anApprenticeStaysTheMissionsTimeInTheMastersRoom() {
        // the mission's countdown runs on the app's timer, which this clock drives
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            long master = RoomTestSession.roomOf(server, "13800000323", "师父", "师父的房间").get("uid").getAsLong();
            long me = AccountTestSession.logIn(server, "13800000324", "徒弟");
            // the master's room card, tapped by the apprentice, checks the invitation and enters (MentoringSharingRoomViewHolder)
            AccountTestSession.await(MentoringRelationshipModel.get().inviteEnable(master, me));
            AVRoomActivity.startMentoringRoom(RuntimeEnvironment.getApplication(), master);
            ActivityController<AVRoomActivity> entered = Robolectric.buildActivity(AVRoomActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            RoomTestSession.waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null
                    && AvRoomDataManager.get().mCurrentRoomInfo.getUid() == master && AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
            // the countdown starts once the room has loaded
            RoomTestSession.waitFor(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return MentoringRelationshipModel.get().getMillisUntilFinished() > 0;
            });
            clock.advanceTimeBy(MentoringRelationshipModel.MISSION_THREE_MILLIS, TimeUnit.MILLISECONDS);
            RoomTestSession.waitFor(() -> server.games.missionSteps(master, me).contains("room"));
            // the stay is reported (once); back in the room, its countdown has turned into the way to the mission's gift
            AVRoomActivity room = entered.pause().resume().get();
            TextView time = ((View) room.findViewById(R.id.iv_countdown_timer_bg).getParent()).findViewById(R.id.tv_time);
            RoomTestSession.waitFor(() -> "去给师父送礼".contentEquals(time.getText()));
            assertEquals(1, Collections.frequency(server.games.missionSteps(master, me), "room"));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
            AvRoomDataManager.get().setFromMentoring(false);
            AvRoomDataManager.get().setMasterUid(0);
        }
    }

    @Test
    public void aWorldsRoomAsksAnOutsiderToJoinTheWorld() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000325", "世界主", "世界房");
        long owner = opened.get("uid").getAsLong();
        // the operators put the room in its owner's world
        server.room.operate(owner, "worldId", server.community.addWorld(owner, "夜猫世界", "夜里聊天", "欢迎"));
        AccountTestSession.logIn(server, "13800000326", "路人");
        AVRoomActivity room = RoomTestSession.enter(owner, "世界房");
        RecyclerView lines = (RecyclerView) ((MessageView) room.findViewById(R.id.message_view)).getChildAt(0);
        int before = lines.getAdapter().getItemCount();

        // two minutes in, the room's public screen asks the user, not in the world, to join it
        List<ChatRoomMessage> shown = AvRoomDataManager.get().getChatRoomMessages();
        RoomTestSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            return shown.stream().anyMatch(message -> message.getAttachment() instanceof JoinMiniWorldAttachment);
        });
        assertTrue(lines.getAdapter().getItemCount() > before);
    }

    @Test
    public void goesUpOnAFreeMic() {
        AVRoomActivity room = enter("13800000315", "13800000316", "合唱团");
        MicroView seats = room.findViewById(R.id.micro_view);

        RecyclerView.ViewHolder firstSeat = RoomTestSession.row(seats.recyclerView, 1);
        firstSeat.itemView.findViewById(R.id.up_image).performClick();
        RoomTestSession.waitFor(() -> {
            View nick = RoomTestSession.row(seats.recyclerView, 1).itemView.findViewById(R.id.nick);
            return "小鹿".contentEquals(((TextView) nick).getText());
        });
        assertTrue(AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
    }

    @Test
    public void sendsAGiftToTheOwnerOnMic() {
        AVRoomActivity room = enter("13800000317", "13800000318", "礼物夜", true);
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, 100);

        // the first gift is chosen; the user picks the owner on the mic
        RoomTestSession.sendTo(RoomTestSession.openGifts(room), 1);

        RoomTestSession.waitFor(() -> (Double) server.wallet.walletOf(me).get("diamondNum") < 100);
        assertEquals(90.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "送给 用户0317") >= 0);
    }

    @Test
    public void swipesToTheRoomsRecommendedBesideIt() {
        RoomTestSession.roomOf(server, "13800000319", "用户0319", "隔壁房");
        JsonObject opened = RoomTestSession.roomOf(server, "13800000320", "用户0320", "推荐房");
        AccountTestSession.logIn(server, "13800000321", "小鹿");
        // the app starts (its main screen loads the start-up config, where room recommendation is switched on)
        AccountTestSession.openMain();
        RoomTestSession.waitFor(() -> InitialModel.get().getCacheInitInfo() != null);
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong(), "推荐房");

        // a right-to-left swipe, once the room knows the user (recommendation is for users in no hall)
        RoomTestSession.waitFor(() -> {
            swipeLeft(room);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RecommendRoomPopup;
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rooms = popup.findViewById(R.id.recycler_view);
        RoomTestSession.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        TextView title = RoomTestSession.row(rooms, 0).itemView.findViewById(R.id.tv_title);
        assertEquals("隔壁房", title.getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("更多房间", ((TextView) popup.findViewById(R.id.tv_more)).getText().toString());
    }

    @Test
    public void isPutOutOfTheRoomAndToldByWhom() {
        AVRoomActivity bySuperAdmin = enter("13800000322", "13800000323", "巡查房");
        putOut(Collections.singletonMap("role", 1));
        RoomTestSession.waitFor(() -> "你已被超管踢出房间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bySuperAdmin.isFinishing());

        // the same user goes into another room, whose manager puts the user out
        JsonObject other = RoomTestSession.roomOf(server, "13800000324", "用户0324", "管理房");
        AVRoomActivity byManager = RoomTestSession.enter(other.get("uid").getAsLong(), "管理房");
        putOut(Collections.emptyMap());
        RoomTestSession.waitFor(() -> "你已被管理员踢出房间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(byManager.isFinishing());
    }

    @Test
    public void entersALockedRoomWithItsPassword() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000326", "用户0326", "密室");
        RoomTestSession.post(server, "room/update", "ticket", AccountTestSession.ticket(server, "13800000326"),
                "roomPwd", DesCipher.encryptSafe("1234"));
        AccountTestSession.logIn(server, "13800000327", "小鹿");
        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), opened.get("uid").getAsLong());
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RoomTestSession.waitFor(() -> RoomTestSession.fragment(room, InputPwdDialogFragment.class) != null
                && RoomTestSession.fragment(room, InputPwdDialogFragment.class).getView() != null);
        View asked = RoomTestSession.fragment(room, InputPwdDialogFragment.class).getView();
        assertEquals("请输入房间密码", ((TextView) asked.findViewById(R.id.pic_login_title)).getText().toString());

        // a wrong password: the dialog says so
        ((EditText) asked.findViewById(R.id.pic_login_input)).setText("0000");
        RoomTestSession.choose("确定");
        TextView wrong = asked.findViewById(R.id.pic_login_fail_msg);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals("密码错误，请重新输入", wrong.getText().toString());

        // the right one lets the user in
        ((EditText) asked.findViewById(R.id.pic_login_input)).setText("1234");
        RoomTestSession.choose("确定");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
        assertEquals(opened.get("uid").getAsLong(), AvRoomDataManager.get().mCurrentRoomInfo.getUid());
    }

    /**
     * Ann leaves a room with back (the main screen keeps it on its card) and logs out: the card is gone under the log-in
     * screen, and the room no longer counts her. Ben, logged in on the phone next, sees the room empty on his home list,
     * opens it and enters it: the room's IM has him in it, and his own entry line shows.
     */
    @Test
    public void theNextUserEntersTheRoomTheLastOneKept() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000336", "房主", "留下的房");
        server.home.addTag("推荐");
        long ann = AccountTestSession.logIn(server, "13800000337", "Ann");
        ActivityController<MainActivity> main = AccountTestSession.openMain();
        RoomTestSession.enter(opened.get("uid").getAsLong(), "留下的房").onBackPressed();
        AccountTestSession.logOut(main.pause().resume().get());
        assertEquals(View.GONE, main.get().findViewById(R.id.avatar_image_layout).getVisibility());
        // once her log-out reaches the server, it has her in no room
        RoomTestSession.waitFor(() -> !RoomTestSession.post(server, "userroom/get", "uid", String.valueOf(ann)).has("uid"));
        long ben = AccountTestSession.logIn(server, "13800000338", "Ben");
        MainActivity home = AccountTestSession.openMain().get();
        RecyclerView[] rooms = new RecyclerView[1];
        AccountTestSession.waitFor(home, () -> {
            rooms[0] = home.findViewById(R.id.main_fragment).findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
            return rooms[0] != null && rooms[0].findViewById(R.id.tv_online_number) != null;
        });
        assertEquals("0", ((TextView) rooms[0].findViewById(R.id.tv_online_number)).getText().toString());

        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong(), "留下的房");
        assertTrue(RoomTestSession.member(opened.get("roomId").getAsString(), String.valueOf(ben)).isOnline());
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "Ben 进入了房间") >= 0);
    }

    /** Back from a room, the main screen shows it on its card; the card's 关闭 takes the card away at once. */
    @Test
    public void theCardsCloseTakesTheCardAway() {
        long owner = RoomTestSession.roomOf(server, "13800000339", "房主", "卡片房").get("uid").getAsLong();
        AccountTestSession.logIn(server, "13800000340", "小鹿");
        ActivityController<MainActivity> main = AccountTestSession.openMain();
        RoomTestSession.enter(owner, "卡片房").onBackPressed();
        View card = main.pause().resume().get().findViewById(R.id.avatar_image_layout);
        assertEquals("卡片房", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());

        card.findViewById(R.id.view_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    /** The public screen taken out of its window and put back (as a page of the room is left and shown again) lists each line once. */
    @Test
    public void thePublicScreenShownAgainListsEachLineOnce() {
        AVRoomActivity room = enter("13800000971", "13800000972", "再见房");
        ((EditText) room.findViewById(R.id.input_edit)).setText("大家好");
        room.findViewById(R.id.input_send).performClick();
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "大家好") >= 0);
        MessageView screen = room.findViewById(R.id.message_view);
        int lines = ((RecyclerView) screen.getChildAt(0)).getAdapter().getItemCount();

        ViewGroup parent = (ViewGroup) screen.getParent();
        int at = parent.indexOfChild(screen);
        parent.removeView(screen);
        parent.addView(screen, at);
        assertEquals(lines, ((RecyclerView) screen.getChildAt(0)).getAdapter().getItemCount());
    }

    /** The new user's gift, shown over the room, still names its gift when the phone turns the room page round. */
    @Test
    public void theNewUsersGiftStaysWhenThePhoneTurns() {
        long owner = RoomTestSession.roomOf(server, "13800000973", "房东", "礼物房").get("uid").getAsLong();
        AccountTestSession.logIn(server, "13800000974", "新人");
        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), owner);
        ActivityController<AVRoomActivity> entered = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
        GiftInfo gift = new GiftInfo();
        gift.setGiftName("玫瑰");
        gift.setCount(3);
        gift.setGiftUrl(server.baseUrl() + "files/rose.png");
        // what the room's presenter hands the page once the server gives the new user's gift
        entered.get().onGiftLoaded(gift);
        RoomTestSession.waitFor(() -> true);

        entered.recreate();
        RoomTestSession.waitFor(() -> true);
        Fragment shown = entered.get().getSupportFragmentManager().findFragmentByTag("NewUserGiftDialog");
        assertEquals("玫瑰*3", ((TextView) shown.getView().findViewById(R.id.gift_name_text)).getText().toString());
    }

    /** A locked room's password prompt, showing when the phone turns the room page round, shows once and lets the user in. */
    @Test
    public void aLockedRoomsPromptShowsOnceWhenThePhoneTurns() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000975", "用户0975", "转屏密室");
        RoomTestSession.post(server, "room/update", "ticket", AccountTestSession.ticket(server, "13800000975"),
                "roomPwd", DesCipher.encryptSafe("1234"));
        AccountTestSession.logIn(server, "13800000976", "小鹿");
        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), opened.get("uid").getAsLong());
        ActivityController<AVRoomActivity> entered = Robolectric.buildActivity(AVRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RoomTestSession.shown(entered.get(), InputPwdDialogFragment.class);

        entered.recreate();
        // the turned page has loaded its room info and asked again
        RoomTestSession.waitFor(() -> true);
        assertEquals(1, entered.get().getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof InputPwdDialogFragment).count());
        View asked = RoomTestSession.shown(entered.get(), InputPwdDialogFragment.class);
        ((EditText) asked.findViewById(R.id.pic_login_input)).setText("1234");
        RoomTestSession.choose("确定");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
        assertEquals(null, RoomTestSession.fragment(entered.get(), InputPwdDialogFragment.class));
    }

    /** A newcomer's car whose video fails to load is passed over, so the next newcomer's car shows. */
    @Test
    public void aCarWhoseVideoFailsToLoadLetsTheNextCarShow() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000981", "座驾房");
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("开启我的特效");
        SVGAImageView svga = room.findViewById(R.id.room_car_svga);

        carComes(AccountTestSession.signUp(server, "13800000982")[0], "小车", 1, server.baseUrl() + "files/no-such-car.mp4", null);
        // the next car's effect: a plain SVGA that the server serves
        carComes(AccountTestSession.signUp(server, "13800000983")[0], "大车", 0, null, server.baseUrl() + "files/blind-date-hands.svga");
        RoomTestSession.waitFor(() -> svga.getDrawable() != null);
    }

    /** A newcomer's own client tells the room about the car it comes in (a video car: type 1 and its video). */
    private static void carComes(String uid, String nick, int otherViewType, String viewUrl, String effect) {
        CarAttachment car = new CarAttachment(CustomAttachment.CUSTOM_MESS_HEAD_CAR, CustomAttachment.CUSTOM_MESS_SUB_CAR_ENTER_ROOM);
        car.uid = Long.parseLong(uid);
        car.nick = nick;
        car.otherViewType = otherViewType;
        car.viewUrl = viewUrl;
        car.effect = effect;
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), car);
        message.setFromAccount(uid);
        NimServer.get().receiveChatRoomMessage(message);
    }

    /** A manager on another client puts the app's user out of the room it is in (the extension says by whom). */
    private static void putOut(Map<String, Object> extension) {
        NimServer.get().putOutOfChatRoom(String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()),
                String.valueOf(AuthModel.get().getCurrentUid()), false, extension);
    }

    /** A quick finger stroke from the right of the room to its left. */
    private static void swipeLeft(AVRoomActivity room) {
        long down = SystemClock.uptimeMillis();
        room.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 300, 0));
        room.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        room.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
