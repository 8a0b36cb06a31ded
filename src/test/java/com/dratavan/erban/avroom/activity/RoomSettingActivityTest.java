package com.dratavan.erban.avroom.activity;

import android.app.Dialog;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room owner renames the room in the room's settings; the server's room has the new name. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest extends ServerTest {

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    @Test
    public void ownerRenamesTheRoom() {
        String ticket = RoomTestSession.logIn(server, "13800000321");
        RoomInfo room = RoomTestSession.openOwnRoom(server, ticket, "旧名字");

        // the room's menu starts the settings with no extras (RoomSettingActivity.start)
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        RoomTestSession.find(settings.getWindow().getDecorView(), "房间名称").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("新名字");
        edit.findViewById(R.id.btn_ok).performClick();

        RoomTestSession.waitFor(() -> "新名字".equals(
                RoomTestSession.post(server, "/room/get", "uid", String.valueOf(room.getUid())).get("title").getAsString()));
    }
}
