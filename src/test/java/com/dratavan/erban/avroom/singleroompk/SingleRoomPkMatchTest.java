/*
 * These Robolectric tests drive a real room screen against the in-process test server that
 * RoomServerTest supplies as server. Each test first builds the owner's room with
 * ownSingleRoomMenu, then acts through the more-menu and its dialogs. It checks the screen's views
 * and also the server's own state, read through server.play.pkRound and room/get posts. The other
 * anchor's room is made only on the server through SingleRoomPkFinishDialogTest.owner: its [0] is
 * sent as the roomUid and its [1] as the ticket. Menu items can be picked only while the menu is
 * open, so each pick follows a tap on icon_room_game.
 */
package com.dratavan.erban.avroom.singleroompk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Single-room PK from the room's more-menu (主播PK): a random match, cancelling it or its timing out, the rules, and ending a PK whose result is shown. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPkMatchTest extends RoomServerTest {

    /** The app's user opens a single room of their own and enters it; the room's more-menu is opened. */
    private AVRoomActivity ownSingleRoomMenu(String phone) {
        // logIn leaves the new session's ticket in AuthModel, which the room/open post on the next
        // line reads, so this call must come first.
        long me = AccountTestSession.logIn(server, phone, "甲");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "甲的个播", "type", "6");
        AVRoomActivity room = RoomTestSession.enter(me, "甲的个播");
        // Opens the more-menu, so a caller can pick an item at once; a test that starts its PK
        // through server posts dismisses the menu instead.
        room.findViewById(R.id.icon_room_game).performClick();
        return room;
    }

    /**
     * Needs the more-menu already open, as ownSingleRoomMenu leaves it.
     */
    private static void randomMatch(AVRoomActivity room) {
        RoomTestSession.menuItem("主播PK");
        MoneyTestSession.tap(RoomTestSession.shown(room, SingleRoomPkSelectTypeDialog.class).findViewById(R.id.iv_random));
    }

    @Test
    public void aRandomMatchPairsTheRoomWithOneWaiting() {
        String[] theirs = SingleRoomPkFinishDialogTest.owner(server, "13800000611", "乙");
        // The other room asks first, so it is already waiting when this room's random match pairs
        // with it.
        RoomTestSession.post(server, "singleRoomPk/match", "ticket", theirs[1], "roomUid", theirs[0]);
        AVRoomActivity room = ownSingleRoomMenu("13800000612");
        randomMatch(room);

        View board = room.findViewById(R.id.view_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE
                && "乙的个播".contentEquals(((TextView) board.findViewById(R.id.tv_blue_nickname)).getText()));
        assertEquals(View.GONE, room.findViewById(R.id.layout_pk_board).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.ll_room_pk_order).getVisibility());
        // The room that waited becomes roomUid and the room that asked second becomes
        // targetRoomUid.
        Map<String, Object> round = server.play.pkRound(1);
        // The map holds a Long, so the String id is converted; comparing it to the String itself
        // would fail.
        assertEquals(Long.valueOf(theirs[0]), round.get("roomUid"));
        assertEquals(AuthModel.get().getCurrentUid(), (long) (Long) round.get("targetRoomUid"));
        // The literal boxes to an Integer, so this passes only while the server stores status as
        // an Integer.
        assertEquals(1, round.get("status"));
    }

    @Test
    public void theOwnerCancelsAWaitingMatch() {
        AVRoomActivity room = ownSingleRoomMenu("13800000621");
        randomMatch(room);
        View waiting = room.findViewById(R.id.ll_room_pk_order);
        RoomTestSession.waitFor(() -> waiting.getVisibility() == View.VISIBLE);

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("PK匹配中");
        // button1 is the dialog's positive button, which confirms cancelling the pending match.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        RoomTestSession.waitFor(() -> waiting.getVisibility() == View.GONE);
        JsonObject info = RoomTestSession.post(server, "room/get", "uid", String.valueOf(AuthModel.get().getCurrentUid()));
        assertEquals(0, info.get("pkMatchStartTime").getAsLong());
        // a room asking later is not paired with the cancelled one
        String[] theirs = SingleRoomPkFinishDialogTest.owner(server, "13800000622", "乙");
        RoomTestSession.post(server, "singleRoomPk/match", "ticket", theirs[1], "roomUid", theirs[0]);
        // No waiting room is left to pair with, so the server makes no first round.
        assertNull(server.play.pkRound(1));
    }

    @Test
    public void aMatchWithNoOtherRoomTimesOut() {
        AVRoomActivity room = ownSingleRoomMenu("13800000651");
        randomMatch(room);
        View waiting = room.findViewById(R.id.ll_room_pk_order);
        RoomTestSession.waitFor(() -> waiting.getVisibility() == View.VISIBLE);

        // no other single room asks in time: the server's clock ends the match, and the owner is asked whether to go on
        server.play.matchTimesOut(AuthModel.get().getCurrentUid());
        // Both must hold: the waiting strip is hidden and the newest dialog has a message view.
        RoomTestSession.waitFor(() -> waiting.getVisibility() == View.GONE
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("暂未匹配到合适的PK对象是否继续？", ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        MoneyTestSession.tap(asked.findViewById(android.R.id.button1));
        RoomTestSession.waitFor(() -> waiting.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRulesOpenFromThePkSheet() {
        AVRoomActivity room = ownSingleRoomMenu("13800000661");
        RoomTestSession.menuItem("主播PK");
        MoneyTestSession.tap(RoomTestSession.shown(room, SingleRoomPkSelectTypeDialog.class).findViewById(R.id.iv_help));
        View rules = RoomTestSession.shown(room, SingleRoomPkRuleDialog.class);
        TextView rule = rules.findViewById(R.id.tv_rule);
        // The rule text arrives asynchronously, so the test polls until it is non-empty.
        RoomTestSession.waitFor(() -> rule.length() > 0);
        assertTrue(rule.getText().toString().startsWith("1. 主播可邀请其他个播房PK，PK时长5-180分钟\n2. "));
        MoneyTestSession.tap(rules.findViewById(R.id.iv_close));
        RoomTestSession.waitFor(() -> RoomTestSession.fragment(room, SingleRoomPkRuleDialog.class) == null);
    }

    @Test
    public void theOwnerEndsAPkWhoseResultIsShown() {
        String[] theirs = SingleRoomPkFinishDialogTest.owner(server, "13800000631", "乙");
        AVRoomActivity room = ownSingleRoomMenu("13800000632");
        // The menu is closed, because here the PK starts through server posts and not through the
        // menu.
        ShadowDialog.getLatestDialog().dismiss();
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        RoomTestSession.post(server, "singleRoomPk/initiate", "ticket", AuthModel.get().getTicket(), "roomUid", me,
                "targetRoomUid", theirs[0], "uid", me, "duration", "10");
        // roundId 1 matches the round that the initiate post has just made, the first on this
        // server.
        RoomTestSession.post(server, "singleRoomPk/accept", "ticket", theirs[1], "roomUid", theirs[0], "roundId", "1", "status", "1");
        View board = room.findViewById(R.id.view_pk_board);
        RoomTestSession.waitFor(() -> board.getVisibility() == View.VISIBLE);
        // The finish dialog appears while the board stays up; only 结束PK below hides the board.
        server.play.finishPk(1);
        RoomTestSession.shown(room, SingleRoomPkFinishDialog.class);

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("结束PK");

        RoomTestSession.waitFor(() -> board.getVisibility() == View.GONE);
        // Ending moves round 1 from status 1 to 3 and sets the other room's roomModeType back to
        // 0.
        assertEquals(3, server.play.pkRound(1).get("status"));
        assertEquals(0, RoomTestSession.post(server, "room/get", "uid", theirs[0]).get("roomModeType").getAsInt());
    }
}
