package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.databinding.ActivityRoomSettingBinding;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room's settings: the owner renames the room (and a manager the owner's), turns leave mode on and tags it; the server's room and the settings show it. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest extends RoomServerTest {

    @Test
    public void ownerRenamesTheRoom() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000321", "旧名字");
        long uid = AuthModel.get().getCurrentUid();

        // the room's menu starts the settings with no extras (RoomSettingActivity.start)
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        TextView name = binding(settings).settingsTextFour;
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

    @Test
    public void ownerTurnsLeaveModeOn() {
        RoomTestSession.enterOwnRoom(server, "13800000322", "留守房");
        long uid = AuthModel.get().getCurrentUid();
        // the settings offer leave mode in rooms the operators permit
        server.room.operate(uid, "isPermitRoom", 1);
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo.getIsPermitRoom() == 1);
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        ActivityRoomSettingBinding binding = binding(settings);

        MoneyTestSession.tap(binding.settingsIconTwo);
        RoomTestSession.choose("确定");

        // the settings read the room back: the switch is on and its tip shows (the page's own first load, asked
        // before the switch, may still come between and show the room as it was, until the room is read back)
        RoomTestSession.waitFor(() -> binding.settingsIconTwo.isSelected() && binding.settingsTextSeven.getVisibility() == View.VISIBLE);
        assertTrue(RoomTestSession.post(server, "/room/get", "uid", String.valueOf(uid)).get("leaveMode").getAsBoolean());
    }

    @Test
    public void ownerTagsTheRoom() {
        server.home.addTag("交友");
        server.home.addTag("K歌");
        RoomTestSession.enterOwnRoom(server, "13800000323", "唱歌房");
        long uid = AuthModel.get().getCurrentUid();
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        ActivityRoomSettingBinding binding = binding(settings);

        RoomTestSession.find(settings.getWindow().getDecorView(), "房间标签").performClick();
        View tags = settings.findViewById(R.id.labels_view);
        RoomTestSession.waitFor(() -> RoomTestSession.find(tags, "K歌") != null);
        MoneyTestSession.tap(RoomTestSession.find(tags, "K歌"));
        MoneyTestSession.tap(settings.findViewById(R.id.tv_select_lable));

        RoomTestSession.waitFor(() -> {
            JsonObject room = RoomTestSession.post(server, "/room/get", "uid", String.valueOf(uid));
            return room.has("roomTag") && "K歌".equals(room.get("roomTag").getAsString());
        });
        RoomTestSession.waitFor(() -> "K歌".contentEquals(binding.settingsTextThree.getText()));
    }

    @Test
    public void aManagerRenamesTheOwnersRoom() {
        JsonObject owned = RoomTestSession.roomOf(server, "13800000324", "房东", "合租房");
        long me = AccountTestSession.logIn(server, "13800000325", "管家");
        AVRoomActivity room = RoomTestSession.enter(owned.get("uid").getAsLong(), "合租房");
        // the owner names the user a manager of the room, on the owner's own client
        NimServer.get().markManager(owned.get("roomId").getAsString(), String.valueOf(me));
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isRoomAdmin());

        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        RoomTestSession.find(settings.getWindow().getDecorView(), "房间名称").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("合租二号房");
        edit.findViewById(R.id.btn_ok).performClick();

        RoomTestSession.waitFor(() -> "合租二号房".equals(RoomTestSession.post(server, "/room/get", "uid",
                owned.get("uid").getAsString()).get("title").getAsString()));
        RoomTestSession.waitFor(() -> "合租二号房".contentEquals(((TextView) room.findViewById(R.id.room_title)).getText()));
    }

    private static ActivityRoomSettingBinding binding(RoomSettingActivity settings) {
        return DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
    }
}
