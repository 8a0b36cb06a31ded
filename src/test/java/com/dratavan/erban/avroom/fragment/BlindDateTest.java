package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Blind date (相亲) in a room the operators let hold it: the owner, host on the host seat, opens the mode from the room's
 * menu and leads a round's steps; a guest picks a partner from a seat's card; the picks are shown to the room, and two
 * guests who picked each other see the hand-holding effect, as the host does in a fuller room.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest extends RoomServerTest {

    private AVRoomActivity room;

    @Test
    public void theHostLeadsARoundToItsResult() {
        hostsBlindDate("13800000622");
        String[] ming = seated("13800000623", "小明", 0), hong = seated("13800000624", "小红", 4);
        seated("13800000628", "小刚", 7);
        next("心动选人");
        // the host looks at the seats (on a phone's screen), then 小明 picks: the first guest row stays on the screen
        ChatTestSession.layOut(room.getWindow().getDecorView());
        pick(ming, hong);
        RoomTestSession.waitFor(() -> RoomTestSession.has(RoomTestSession.seat(room, 1).itemView, "选5号"));
        firstGuestRowOnScreen();
        pick(hong, ming);

        next("公布心动");
        RoomTestSession.waitFor(() -> RoomTestSession.lineWith(room, "恭喜 小红 和 小明") >= 0
                || RoomTestSession.lineWith(room, "恭喜 小明 和 小红") >= 0);
        // the pair's hand-holding effect plays with its countdown, though 小刚's result (no pick) comes after it
        RoomTestSession.waitFor(() -> room.findViewById(R.id.fl_svga_dating).getVisibility() == View.VISIBLE
                && room.findViewById(R.id.ll_dating_svga_time).getVisibility() == View.VISIBLE);

        // a new round forgets the picks; the mode is closed from the menu
        next("嘉宾交流");
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("相亲中...");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        RoomTestSession.waitFor(() -> !AvRoomDataManager.get().isDatingMode());
        assertEquals(0, ((Number) server.room.roomInfo(AuthModel.get().getCurrentUid()).get("roomModeType")).intValue());
    }

    @Test
    public void aGuestPicksAPartnerFromASeatsCard() {
        String[] host = AccountTestSession.signUp(server, "13800000625");
        RoomTestSession.post(server, "user/v2/update", "ticket", host[1], "nick", "红娘", "avatar", "h.png", "gender", "2");
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", host[1], "title", "相亲房", "type", "3");
        server.room.operate(Long.parseLong(host[0]), "canOpenBlindDate", true);
        RoomTestSession.sits(opened.get("roomId").getAsString(), host[0], "红娘", "h.png", 2, -1);
        long me = AccountTestSession.logIn(server, "13800000626", "小明");
        room = RoomTestSession.enter(Long.parseLong(host[0]), "相亲房");
        String[] hong = seated("13800000627", "小红", 4);
        RoomTestSession.post(server, "room/mic/upmic", "ticket", AuthModel.get().getTicket(), "roomId",
                opened.get("roomId").getAsString(), "micUid", String.valueOf(me), "position", "0");
        RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(me), "小明", "m.png", 1, 0);
        RoomTestSession.post(server, "blind-date/enable", "ticket", host[1], "roomUid", host[0]);
        RoomTestSession.post(server, "blind-date/state", "ticket", host[1], "roomUserId", host[0]);
        TextView step = room.findViewById(R.id.tv_dating_step);
        RoomTestSession.waitFor(() -> "心动选人".contentEquals(step.getText()) && AvRoomDataManager.get().isOnMic(me));

        // 小红's card offers her as my pick; once picked, my seat tells whom I chose
        RoomTestSession.cardOn(room, AvRoomDataManager.get().getMicPosition(Long.parseLong(hong[0])) + 1);
        RoomTestSession.choose("选Ta");
        RoomTestSession.choose("确定");
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isSelectUser(me));
        RoomTestSession.waitFor(() -> RoomTestSession.has(RoomTestSession.seat(room, 1).itemView, "选5号"));

        // 小红 picks me too; once the host shows the picks, we hold hands: the effect plays with its countdown, and I close it
        RoomTestSession.post(server, "blind-date/connection", "ticket", hong[1], "chosenUserId", String.valueOf(me),
                "electorUserId", hong[0], "roomUserId", host[0]);
        RoomTestSession.post(server, "blind-date/state", "ticket", host[1], "roomUserId", host[0]);
        View effect = room.findViewById(R.id.fl_svga_dating);
        TextView countdown = room.findViewById(R.id.tv_dating_second);
        RoomTestSession.waitFor(() -> effect.getVisibility() == View.VISIBLE
                && room.findViewById(R.id.ll_dating_svga_time).getVisibility() == View.VISIBLE && countdown.getText().toString().endsWith("S"));
        MoneyTestSession.tap(room.findViewById(R.id.iv_dating_svga_close));
        assertEquals(View.GONE, effect.getVisibility());
    }

    @Test
    public void anEmptySeatShowsItsNumber() {
        hostsBlindDate("13800000629");
        // item 2 is the second guest seat (position 1), a male one
        RoomTestSession.waitFor(() -> RoomTestSession.has(RoomTestSession.seat(room, 2).itemView, "2号男神位"));
    }

    /** I log in as the owner of a room that may hold blind dates, sit on the host seat and open the mode from the menu. */
    private void hostsBlindDate(String phone) {
        long uid = AccountTestSession.logIn(server, phone, "红娘");
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "相亲房", "type", "3");
        server.room.operate(uid, "canOpenBlindDate", true);
        room = RoomTestSession.enter(uid, "相亲房");
        RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(uid), "红娘", "a.png", 2, -1);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(uid));

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("相亲模式");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TextView step = room.findViewById(R.id.tv_dating_step);
        RoomTestSession.waitFor(() -> "嘉宾交流".contentEquals(step.getText()));
        assertEquals("开始选择>", ((TextView) room.findViewById(R.id.tv_dating_next)).getText().toString());
    }

    /** A guest's own app comes into the room and takes the seat (on the server and in the IM); gives {uid, ticket}. */
    private String[] seated(String phone, String nick, int position) {
        String[] guest = RoomTestSession.guestSits(server, phone, nick, position);
        RoomTestSession.post(server, "room/mic/upmic", "ticket", guest[1], "roomId",
                String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()), "micUid", guest[0], "position", String.valueOf(position));
        return guest;
    }

    /** The host taps the next step and confirms; waits for the room to show the step. */
    private void next(String step) {
        View next = room.findViewById(R.id.tv_dating_next);
        if (!AccountTestSession.tappable(next)) throw new AssertionError("no next step to tap");
        next.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        RoomTestSession.waitFor(() -> step.contentEquals(((TextView) room.findViewById(R.id.tv_dating_step)).getText()));
    }

    /**
     * The room laid out on a phone's screen (1080 x 1920), once the seats have settled (their moves take a fraction of a
     * second): each seat of the first guest row (items 1 to 4) lies within it.
     */
    private void firstGuestRowOnScreen() {
        RecyclerView seats = ((MicroView) room.findViewById(R.id.micro_view)).recyclerView;
        RoomTestSession.waitFor(() -> {
            ChatTestSession.layOut(room.getWindow().getDecorView());
            return !seats.getItemAnimator().isRunning();
        });
        for (int item = 1; item <= 4; item++) {
            View seat = seats.findViewHolderForAdapterPosition(item).itemView;
            float left = seat.getLeft() + seat.getTranslationX();
            assertTrue("seat " + item + " drawn from " + left + " to " + (left + seat.getWidth()),
                    left >= 0 && left + seat.getWidth() <= seats.getWidth());
        }
    }

    /** The elector's own app picks the other guest in the choosing step. */
    private void pick(String[] elector, String[] chosen) {
        RoomTestSession.post(server, "blind-date/connection", "ticket", elector[1], "chosenUserId", chosen[0],
                "electorUserId", elector[0], "roomUserId", String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getUid()));
    }
}
