/*
 * Drives the super admin's room tools end to end against the test server that RoomServerTest
 * provides. Each test signs up a room owner, opens a room through "room/open", and reaches
 * RoomSAdminManagerActivity through superAdminPage, which logs the admin in, enters the room and
 * picks 超管 from the menu. A tap on one of the page's rows is then checked on both sides: in what
 * the app shows, and in what the server answers to "/room/get" or holds for the chat room member.
 * The admin must be logged in before the room is entered. AvRoomDataManager then holds the entered
 * room, and the hide and close tests read the owner's uid from it.
 */
package com.pelridor.erban.sadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.RoomBlackListActivity;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.local.NimServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A super admin in someone's room opens the room's 超管 page from its more-menu: taking a member off the room's black list, hiding the room, lifting its limit, closing it; and black-lists a member from the member's card. */
@RunWith(RobolectricTestRunner.class)
public class RoomSAdminManagerActivityTest extends RoomServerTest {

    @Test
    public void aSuperAdminTakesAMemberOffTheRoomsBlackList() {
        String owner = AccountTestSession.signUp(server, "13800000451")[1];
        // The reply carries both ids the tests need: roomId names the chat room on NimServer, and
        // uid is the owner's uid, which is used to enter the room and to query it.
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        String roomId = opened.get("roomId").getAsString();
        // As the uses show, element 0 of signUp's result is the chat account and element 1 is the
        // ticket sent to the server; the member joins the chat room before the admin page opens.
        String[] member = AccountTestSession.signUp(server, "13800000450");
        NimServer.get().enterChatRoom(roomId, member[0], "捣乱者", "g.png", null);
        RoomSAdminManagerActivity page = superAdminPage(opened, "13800000452");
        // the owner's client black-lists the member while the super admin is in the room
        NimServer.get().putOutOfChatRoom(roomId, member[0], true, null);
        // Waits until the app's room data has picked up the black-listing, so the black-list page
        // opened below has exactly one row to show.
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().mRoomLimitMemberList.size() == 1);
        MoneyTestSession.tap(page.findViewById(R.id.stv_op_black_list));

        // Robolectric only records the started intent, so the test builds RoomBlackListActivity
        // from it and runs it through setup itself.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(RoomBlackListActivity.class.getName(), started.getComponent().getClassName());
        RoomBlackListActivity list = Robolectric.buildActivity(RoomBlackListActivity.class, started).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter may be set and filled after setup, hence the wait for exactly one row.
        RoomTestSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        RoomTestSession.row(rows, 0).itemView.findViewById(R.id.remove_opration).performClick();
        RoomTestSession.choose("确定");

        // Removal is checked first on the server, where the member's record is gone, and then in
        // the list, which empties.
        RoomTestSession.waitFor(() -> RoomTestSession.member(roomId, member[0]) == null);
        RoomTestSession.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSuperAdminHidesTheRoom() {
        RoomSAdminManagerActivity page = superAdminPage("13800000453", "13800000454");
        // Read after superAdminPage entered the room, so this is the owner's uid that /room/get is
        // asked about.
        long owner = AvRoomDataManager.get().getRoomUid();
        MoneyTestSession.tap(page.findViewById(R.id.view_click_hide_room));

        RoomTestSession.waitFor(() -> ((TutuSwitchView) page.findViewById(R.id.switch_hide_room)).isOn());
        assertEquals(1, RoomTestSession.post(server, "/room/get", "uid", String.valueOf(owner)).get("hideFlag").getAsInt());
        // a hidden room is left out of the room lists: the home tab's 推荐 list shows only another open room
        String other = AccountTestSession.signUp(server, "13800000449")[1];
        RoomTestSession.post(server, "room/open", "ticket", other, "title", "夜聊房", "type", "3");
        server.home.addTag("推荐");
        MainActivity main = AccountTestSession.openMain().get();
        RecyclerView[] rooms = new RecyclerView[1];
        // The home tab loads asynchronously, so this polls until a row with a title is bound; the
        // recycler view is kept in a one-slot array because a lambda cannot assign a local.
        AccountTestSession.waitFor(main, () -> {
            View pages = main.findViewById(R.id.main_fragment).findViewById(R.id.view_pager);
            rooms[0] = pages == null ? null : pages.findViewById(R.id.recycler_view);
            return rooms[0] != null && rooms[0].findViewById(R.id.tv_title) != null;
        });
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are read; a list holding exactly 夜聊房 shows that the
        // hidden 巡查房 is left out.
        for (int i = 0; i < rooms[0].getChildCount(); i++) {
            TextView title = rooms[0].getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(Collections.singletonList("夜聊房"), titles);
    }

    @Test
    public void aSuperAdminLiftsTheRoomsLimit() {
        String owner = AccountTestSession.signUp(server, "13800000455")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "上锁房", "type", "3");
        // Setting roomPwd gives the room the limit the admin then lifts; success shows as the
        // toast and as an empty roomPwd on the server.
        RoomTestSession.post(server, "room/update", "ticket", owner, "roomPwd", "secret");
        RoomSAdminManagerActivity page = superAdminPage(opened, "13800000456");
        MoneyTestSession.tap(page.findViewById(R.id.stv_op_remove_room_limit));

        RoomTestSession.waitFor(() -> "已解除房间限制".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", RoomTestSession.post(server, "/room/get", "uid", opened.get("uid").getAsString()).get("roomPwd").getAsString());
    }

    @Test
    public void aSuperAdminClosesTheRoom() {
        RoomSAdminManagerActivity page = superAdminPage("13800000457", "13800000458");
        long owner = AvRoomDataManager.get().getRoomUid();
        MoneyTestSession.tap(page.findViewById(R.id.stv_op_close_room));

        // Closing finishes the admin page, and the server then reports the room as not valid.
        RoomTestSession.waitFor(page::isFinishing);
        assertFalse(RoomTestSession.post(server, "/room/get", "uid", String.valueOf(owner)).get("valid").getAsBoolean());
    }

    @Test
    public void aSuperAdminBlackListsAMember() {
        String owner = AccountTestSession.signUp(server, "13800000459")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        // Unlike the other tests, this one does not go through superAdminPage: the admin stays in
        // the room and acts from a seated guest's card.
        AccountTestSession.logInAsSuperAdmin(server, "13800000460", "超管");
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        String[] guest = RoomTestSession.guestSits(server, "13800000461", "捣乱者", 0);

        RoomTestSession.cardOn(room, 1);
        RoomTestSession.choose("拉入黑名单");
        RoomTestSession.choose("确定");
        String roomId = opened.get("roomId").getAsString();
        // Black-listing marks the guest's chat room member record, and the guest is also left
        // offline.
        RoomTestSession.waitFor(() -> RoomTestSession.member(roomId, guest[0]).isInBlackList());
        assertFalse(RoomTestSession.member(roomId, guest[0]).isOnline());
    }

    /** Someone's room (opened by the phone's user) where the app's user, a super admin, opens 超管 from the more-menu. */
    private RoomSAdminManagerActivity superAdminPage(String ownerPhone, String adminPhone) {
        // Opens a room titled 巡查房 for a new owner and passes the reply to the overload below.
        String owner = AccountTestSession.signUp(server, ownerPhone)[1];
        return superAdminPage(RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3"), adminPhone);
    }

    private RoomSAdminManagerActivity superAdminPage(JsonObject opened, String adminPhone) {
        // Logging in first means the room is entered as the super admin, whose menu has the 超管
        // item; the admin page is built from the intent that item started.
        AccountTestSession.logInAsSuperAdmin(server, adminPhone, "超管");
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("超管");
        return Robolectric.buildActivity(RoomSAdminManagerActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
    }
}
