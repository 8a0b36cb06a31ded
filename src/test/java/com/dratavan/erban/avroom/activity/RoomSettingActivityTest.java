package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.databinding.ActivityRoomSettingBinding;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room owner renames the room in the room's settings; the server's room, the room and its settings show the new name. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest extends RoomServerTest {

    @Test
    public void ownerRenamesTheRoom() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000321", "旧名字");
        long uid = AuthModel.get().getCurrentUid();

        // the room's menu starts the settings with no extras (RoomSettingActivity.start)
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        TextView name = ((ActivityRoomSettingBinding) DataBindingUtil.getBinding(
                ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0))).settingsTextFour;
        RoomTestSession.find(settings.getWindow().getDecorView(), "房间名称").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("新名字");
        assertTrue(AccountTestSession.tappable(edit.findViewById(R.id.btn_ok)));
        edit.findViewById(R.id.btn_ok).performClick();

        RoomTestSession.waitFor(() -> "新名字".equals(
                RoomTestSession.post(server, "/room/get", "uid", String.valueOf(uid)).get("title").getAsString()));
        // the room's info notice brings the new name to the settings page and to the room
        RoomTestSession.waitFor(() -> "新名字".contentEquals(name.getText())
                && "新名字".contentEquals(((TextView) room.findViewById(R.id.room_title)).getText()));
    }
}
