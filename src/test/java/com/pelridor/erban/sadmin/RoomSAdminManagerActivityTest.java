package com.pelridor.erban.sadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.RoomBlackListActivity;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A super admin in someone's room opens the room's 超管 page from its more-menu: the room's black list, hiding the room, lifting its limit, closing it; and black-lists a member from the member's card. */
@RunWith(RobolectricTestRunner.class)
public class RoomSAdminManagerActivityTest extends RoomServerTest {

    @Test
    public void aSuperAdminOpensTheRoomsBlackList() {
        RoomSAdminManagerActivity page = superAdminPage("13800000451", "13800000452");
        MoneyTestSession.tap(page.findViewById(R.id.stv_op_black_list));

        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(RoomBlackListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(AccountTestSession.tappable(page.findViewById(R.id.view_click_hide_room)));
    }

    @Test
    public void aSuperAdminHidesTheRoom() {
        RoomSAdminManagerActivity page = superAdminPage("13800000453", "13800000454");
        long owner = AvRoomDataManager.get().getRoomUid();
        MoneyTestSession.tap(page.findViewById(R.id.view_click_hide_room));

        RoomTestSession.waitFor(() -> ((TutuSwitchView) page.findViewById(R.id.switch_hide_room)).isOn());
        assertEquals(1, RoomTestSession.post(server, "/room/get", "uid", String.valueOf(owner)).get("hideFlag").getAsInt());
        // a hidden room is left out of the room lists
        assertTrue(server.room.openRooms().isEmpty());
    }

    @Test
    public void aSuperAdminLiftsTheRoomsLimit() {
        String owner = AccountTestSession.signUp(server, "13800000455")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "上锁房", "type", "3");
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

        RoomTestSession.waitFor(page::isFinishing);
        assertFalse(RoomTestSession.post(server, "/room/get", "uid", String.valueOf(owner)).get("valid").getAsBoolean());
    }

    @Test
    public void aSuperAdminBlackListsAMember() {
        String owner = AccountTestSession.signUp(server, "13800000459")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        server.messages.makeSuperAdmin(AccountTestSession.logIn(server, "13800000460", "超管"));
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isSuperAdmin());
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        String[] guest = RoomTestSession.guestSits(server, "13800000461", "捣乱者", 0);

        RoomTestSession.cardOn(room, 1);
        RoomTestSession.choose("拉入黑名单");
        RoomTestSession.choose("确定");
        String roomId = opened.get("roomId").getAsString();
        RoomTestSession.waitFor(() -> RoomTestSession.member(roomId, guest[0]).isInBlackList());
        assertFalse(RoomTestSession.member(roomId, guest[0]).isOnline());
    }

    /** Someone's room (opened by the phone's user) where the app's user, a super admin, opens 超管 from the more-menu. */
    private RoomSAdminManagerActivity superAdminPage(String ownerPhone, String adminPhone) {
        String owner = AccountTestSession.signUp(server, ownerPhone)[1];
        return superAdminPage(RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3"), adminPhone);
    }

    private RoomSAdminManagerActivity superAdminPage(JsonObject opened, String adminPhone) {
        server.messages.makeSuperAdmin(AccountTestSession.logIn(server, adminPhone, "超管"));
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isSuperAdmin());
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("超管");
        return Robolectric.buildActivity(RoomSAdminManagerActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
    }
}
