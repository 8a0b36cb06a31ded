package com.pelridor.erban.sadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.RoomBlackListActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A super admin in someone's room opens the room's 超管 page from its more-menu and goes on to the room's black list. */
@RunWith(RobolectricTestRunner.class)
public class RoomSAdminManagerActivityTest extends RoomServerTest {

    @Test
    public void aSuperAdminOpensTheRoomsBlackList() {
        String owner = AccountTestSession.signUp(server, "13800000451")[1];
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "巡查房", "type", "3");
        server.messages.makeSuperAdmin(AccountTestSession.logIn(server, "13800000452", "超管"));
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isSuperAdmin());
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong());

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("超管");
        Intent started = shadowOf(room).getNextStartedActivity();
        RoomSAdminManagerActivity page = Robolectric.buildActivity(RoomSAdminManagerActivity.class, started).setup().get();
        MoneyTestSession.tap(page.findViewById(R.id.stv_op_black_list));

        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(RoomBlackListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(AccountTestSession.tappable(page.findViewById(R.id.view_click_hide_room)));
    }
}
