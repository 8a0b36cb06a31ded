package com.dratavan.erban.avroom.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.CreatePKActivity;
import com.dratavan.erban.avroom.dialog.ExitRoomRecommendDialog;
import com.dratavan.erban.avroom.dialog.PKScoreBoardDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The room's own team PK: the owner picks a blue and a red team from the seats, starts it, gifts count for each team on the board
 * and in the score dialog while it runs, and the higher score wins; the next room entered shows its own PK.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTeamPkTest extends RoomServerTest {

    @Test
    public void createsATeamPkCountsAGiftAndEnds() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000611", "团战房", 100);
        long me = AuthModel.get().getCurrentUid();
        String[] blue = RoomTestSession.guestSits(server, "13800000612", "蓝蓝", 0);
        String[] red = RoomTestSession.guestSits(server, "13800000613", "红红", 1);

        // ··· → PK模式 opens the page that creates it: a team each, the gifts' value counted, 5 minutes
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.choose("PK模式");
        CreatePKActivity create = Robolectric.buildActivity(CreatePKActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        pick(create, R.id.gl_blue_team, "蓝蓝");
        pick(create, R.id.gl_red_team, "红红");
        assertEquals("蓝蓝", ((TextView) create.findViewById(R.id.tv_blue_name_1)).getText().toString());
        create.findViewById(R.id.rb_vote_type_gift_value).performClick();
        create.findViewById(R.id.ll_select_time).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wv_minute)).setCurrentItem(5, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("5分钟", ((TextView) create.findViewById(R.id.tv_pk_time)).getText().toString());
        assertTrue(AccountTestSession.tappable(create.findViewById(R.id.ok_btn)));
        create.findViewById(R.id.ok_btn).performClick();
        RoomTestSession.waitFor(create::isFinishing);

        // the board shows the teams, and their seats are marked with them; the owner starts the PK from the board
        View board = room.findViewById(R.id.layout_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE && board.findViewById(R.id.civ_red_team_member_1).getVisibility() == View.VISIBLE);
        RoomTestSession.waitFor(() -> PkModel.get().getTeamIdInPKMemberList(blue[0]) == 1 && PkModel.get().getTeamIdInPKMemberList(red[0]) == 2);
        board.findViewById(R.id.iv_pk_begin).performClick();
        RoomTestSession.choose("确定");
        RoomTestSession.waitFor(PkModel.get()::isFighting);
        assertTrue(RoomTestSession.lineWith(room, "PK开始啦！本次PK时间 300 秒") >= 0);

        // the start opens the score dialog; 蓝蓝's client gives 红红 2 跑车 (2000), 红红's gives 蓝蓝 59 玫瑰 (590), and my
        // rose (10) for blue brings the board to 600 : 2000 (the room's gift messages are handled one every 150 ms)
        RoomTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PKScoreBoardDialog);
        View scores = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        give(blue, red[0], "3", "2", me);
        give(red, blue[0], "1", "59", me);
        RoomTestSession.sendTo(RoomTestSession.openGifts(room), 1);
        RoomTestSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
            return "600".contentEquals(((TextView) board.findViewById(R.id.tv_blue_team_score)).getText());
        });
        assertEquals("2000", ((TextView) board.findViewById(R.id.tv_red_team_score)).getText().toString());
        assertEquals("600", ((TextView) scores.findViewById(R.id.tv_blue_team_score)).getText().toString());
        assertEquals("2000", ((TextView) scores.findViewById(R.id.tv_red_team_score)).getText().toString());
        // the board's bar fills blue's 23% from its start, where blue's score stands; the dialog's fills red's 76%
        // from its start, so red's score stands there
        assertEquals(23, startShare(board));
        assertEquals(76, startShare(scores));

        // the time is up: red wins 2000 : 600, 蓝蓝 its protector
        server.teamPk.finishTeamPk(me);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "本场PK结果：红队胜利！") >= 0);
        assertTrue(RoomTestSession.line(room, RoomTestSession.lineWith(room, "本场PK结果：红队胜利！")).getText().toString().contains("PK值 2000 : 600"));
        // the ended PK's board opens its result: the winners' score and protector
        ((ViewGroup) board).getChildAt(0).performClick();
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2000", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("蓝蓝", ((TextView) result.findViewById(R.id.tv_guardian_name)).getText().toString());
    }

    @Test
    public void signsUpForTheBlueTeamAndIsInvitedOntoASeat() {
        JsonObject opened = RoomTestSession.roomOf(server, "13800000617", "房主", "排麦房");
        String owner = AccountTestSession.ticket(server, "13800000617");
        RoomTestSession.post(server, "room/pk/mode", "ticket", owner, "roomUid", opened.get("uid").getAsString(), "state", "1");
        long me = AccountTestSession.logIn(server, "13800000618", "小鹿");
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong(), "排麦房");

        // the board's blue + opens the PK mic queue; 加入蓝队 signs up
        View board = room.findViewById(R.id.layout_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE);
        board.findViewById(R.id.iv_add_blue_team_member).performClick();
        View queue = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RoomTestSession.waitFor(() -> "申请排麦，等待上麦".contentEquals(((TextView) queue.findViewById(R.id.tv_mic_queue_tip)).getText()));
        assertTrue(AccountTestSession.tappable(queue.findViewById(R.id.tv_join_blue)));
        queue.findViewById(R.id.tv_join_blue).performClick();
        RoomTestSession.waitFor(() -> "我的排麦位置：1".contentEquals(((TextView) queue.findViewById(R.id.tv_mic_queue_tip)).getText()));

        // the owner, on their own client, takes me onto the third seat of the blue team
        RoomTestSession.post(server, "room/pk/invite", "ticket", owner, "roomUid", opened.get("uid").getAsString(),
                "members", "[{\"uid\":\"" + me + "\",\"nick\":\"小鹿\",\"position\":2,\"groupType\":1}]");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().getMicPosition(me) == 2 && PkModel.get().getTeamIdInPKMemberList(String.valueOf(me)) == 1);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "房主/管理员邀请小鹿进入蓝队") >= 0);
        assertEquals("[]", RoomTestSession.post(server, "room/pk/queue/list", "roomUid", opened.get("uid").getAsString()).get("queue").toString());
    }

    /** A seated guest's own client gives the other a gift in the owner's room. */
    private void give(String[] guest, String to, String giftId, String num, long owner) {
        server.wallet.credit(Long.parseLong(guest[0]), 2000);
        RoomTestSession.post(server, "gift/sendV4", "ticket", guest[1], "targetUids", to, "giftId", giftId, "giftNum", num,
                "roomUid", String.valueOf(owner));
    }

    /**
     * The share of both scores (in whole percent) that the score standing at the start of the view's bar holds; the bar
     * must be filled that far from its start.
     */
    private static int startShare(View view) {
        ChatTestSession.layOut(view.getRootView());
        TextView blue = view.findViewById(R.id.tv_blue_team_score), red = view.findViewById(R.id.tv_red_team_score);
        long start = Long.parseLong((blue.getLeft() < red.getLeft() ? blue : red).getText().toString());
        int share = (int) (start * 100 / (Long.parseLong(blue.getText().toString()) + Long.parseLong(red.getText().toString())));
        assertEquals("the bar's fill from its start", share, ((ProgressBar) view.findViewById(R.id.pb_score)).getProgress());
        return share;
    }

    @Test
    public void aRoomEnteredAfterAPkShowsItsOwnBoard() {
        long me = AccountTestSession.logIn(server, "13800000614", "小鹿");
        // two rooms in PK mode, each with its PK: one a side in the first, two against one in the next
        long first = pkRoom("13800000619", "前一房", me);
        long next = pkRoom("13800000620", "后一房", first, me);
        AVRoomActivity room = RoomTestSession.enter(first, "前一房");
        View board = room.findViewById(R.id.layout_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE
                && board.findViewById(R.id.civ_red_team_member_1).getVisibility() == View.VISIBLE);

        // I leave it (退出房间, not going to the room offered) and enter the next: its board shows its own blue pair
        room.findViewById(R.id.room_more).performClick();
        RoomTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出房间").performClick();
        RoomTestSession.shown(room, ExitRoomRecommendDialog.class).findViewById(R.id.tv_exit).performClick();
        RoomTestSession.waitFor(room::isFinishing);
        View nextBoard = RoomTestSession.enter(next, "后一房").findViewById(R.id.layout_pk_board);
        RoomTestSession.waitFor(() -> nextBoard.getVisibility() == View.VISIBLE
                && nextBoard.findViewById(R.id.civ_blue_team_member_2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLosersResultSaysSoButNotOverTheWinnersRecord() {
        long me = AccountTestSession.logIn(server, "13800000621", "小鹿");
        long owner = pkRoom("13800000622", "输赢房", me);
        AVRoomActivity room = RoomTestSession.enter(owner, "输赢房");
        RoomTestSession.post(server, "room/pk/start", "ticket", AccountTestSession.ticket(server, "13800000622"), "roomUid", String.valueOf(owner));
        RoomTestSession.waitFor(PkModel.get()::isFighting);
        // my rose for the owner: blue wins 10 : 0
        give(new String[]{String.valueOf(me), AuthModel.get().getTicket()}, String.valueOf(owner), "1", "1", owner);
        server.teamPk.finishTeamPk(owner);
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "本场PK结果：蓝队胜利！") >= 0);

        // my (red) result says we lost; the blue record, opened from it, does not
        ((ViewGroup) room.findViewById(R.id.layout_pk_board)).getChildAt(0).performClick();
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_team_lose).getVisibility());
        result.findViewById(R.id.tv_see_other_team).performClick();
        assertEquals("·蓝队战绩·", ((TextView) result.findViewById(R.id.tv_team_status)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.tv_team_lose).getVisibility());
    }

    @Test
    public void aPkUnderWayWhenEnteringCountsDownOnTheBoard() {
        long me = AccountTestSession.logIn(server, "13800000623", "小鹿");
        long owner = pkRoom("13800000624", "开战房", me);
        RoomTestSession.post(server, "room/pk/start", "ticket", AccountTestSession.ticket(server, "13800000624"), "roomUid", String.valueOf(owner));

        // entered while the PK runs: the board shows the time left, and it counts down
        AVRoomActivity room = RoomTestSession.enter(owner, "开战房");
        TextView timer = room.findViewById(R.id.layout_pk_board).findViewById(R.id.tv_pk_timer);
        RoomTestSession.waitFor(() -> PkModel.get().isFighting() && !"00:00".contentEquals(timer.getText()));
        String[] shown = timer.getText().toString().split(":");
        long left = Long.parseLong(shown[0]) * 60 + Long.parseLong(shown[1]);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(String.format("%02d:%02d", (left - 2) / 60, (left - 2) % 60), timer.getText().toString());
    }

    /** An owner's own app opens a room in PK mode with a PK: the owner and moreBlue blue, red red; gives the owner's uid. */
    private long pkRoom(String phone, String title, long red, long... moreBlue) {
        String owner = RoomTestSession.roomOf(server, phone, "房主", title).get("uid").getAsString();
        String ticket = AccountTestSession.ticket(server, phone);
        StringBuilder blue = new StringBuilder("[" + owner);
        for (long uid : moreBlue) blue.append(',').append(uid);
        RoomTestSession.post(server, "room/pk/mode", "ticket", ticket, "roomUid", owner, "state", "1");
        RoomTestSession.post(server, "room/pk/create", "ticket", ticket, "roomUid", owner, "blueTeam", blue + "]",
                "redTeam", "[" + red + "]", "voteMode", "1", "duration", "300");
        return Long.parseLong(owner);
    }

    /** Taps the team's box on the create page, picks the seated user of the nick and confirms. */
    private static void pick(CreatePKActivity create, int team, String nick) {
        create.findViewById(team).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ChatTestSession.layOut(dialog);
        RecyclerView seats = dialog.findViewById(R.id.rv_list);
        for (int i = 0; i < seats.getChildCount(); i++) {
            if (RoomTestSession.has(seats.getChildAt(i), nick)) seats.getChildAt(i).performClick();
        }
        dialog.findViewById(R.id.tv_ok).performClick();
    }
}
