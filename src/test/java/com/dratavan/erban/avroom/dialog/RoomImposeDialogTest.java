/*
 * Checks that a CP room's owner can set an entry password through the more-menu's 进房限制 dialog and
 * that the server stores it enciphered with DesCipher.
 */
package com.dratavan.erban.avroom.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A CP room's owner limits who comes in from the room's more-menu (进房限制): only with a password. */
@RunWith(RobolectricTestRunner.class)
public class RoomImposeDialogTest extends RoomServerTest {

    @Test
    public void theOwnerLocksTheCpRoomWithAPassword() {
        long uid = AccountTestSession.logIn(server, "13800000481", "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "CP房", "type", "5");
        AVRoomActivity room = RoomTestSession.enter(uid, "CP房");
        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("进房限制");

        View byPassword = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pwd);
        // The password option gets its click listener only after the dialog has loaded, so a tap
        // before then would do nothing.
        RoomTestSession.waitFor(byPassword::hasOnClickListeners);
        MoneyTestSession.tap(byPassword);
        // Tapping the option opens a second dialog with the password field, now the latest.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("1234");
        edit.findViewById(R.id.btn_ok).performClick();

        // The room record holds roomPwd enciphered, so it is compared with DesCipher.encryptSafe
        // of the same text; contains allows for the quotes String.valueOf puts around a JSON
        // string.
        RoomTestSession.waitFor(() -> String.valueOf(RoomTestSession.post(server, "/room/get", "uid", String.valueOf(uid)).get("roomPwd"))
                .contains(DesCipher.encryptSafe("1234")));
    }
}
