/*
 * Drives renaming a hall from the owner's hall page against the fake server. The owner opens his
 * hall page and taps the setting button, which has been laid out so it has a size. He then picks
 * "设置公会名" in the menu dialog and builds the rename screen from the started intent. The test checks
 * the old name is prefilled, enters a new name padded with spaces and taps save. After the screen
 * finishes, both the app's HallManager and the server must hold the trimmed name.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.module_hall.hall.view.dialog.AuthMenuDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The hall's owner renames the hall from his hall page's setting menu: the server and the app hold the new name. */
@RunWith(RobolectricTestRunner.class)
public class HallNameSettingActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerRenamesTheHall() {
        // Logs in as owner of hall 12, "旧名厅", returning the owner's uid for the server read below.
        long owner = GamesTestSession.logInHallOwner(server, "13800002361", 12, "旧名厅");

        ModuleHallActivity page = AccountTestSession.open(ModuleHallActivity.class, ModuleHallActivity::openMyHall);
        // Laying out the decor view gives the button a real size, which the next assertion
        // requires before tapping.
        View setting0 = ChatTestSession.layOut(page.getWindow().getDecorView()).findViewById(R.id.iv_setting);
        assertTrue("the setting button has a size", setting0.getWidth() > 0);
        setting0.performClick();
        AuthMenuDialog menu = (AuthMenuDialog) ShadowDialog.getLatestDialog();
        // The menu item is found by its text, so a changed label breaks this lookup.
        RoomTestSession.find(menu.getWindow().getDecorView(), "设置公会名").performClick();
        HallNameSettingActivity setting = Robolectric.buildActivity(HallNameSettingActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        EditText name = setting.findViewById(R.id.et_hall_name);
        assertEquals("旧名厅", name.getText().toString());
        // Spaces on both sides check that the saved name is trimmed.
        name.setText(" 新名厅 ");
        ((ViewGroup) ((ViewGroup) setting.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0).performClick();
        // The screen finishes after saving, so the checks below run after the request.
        GamesTestSession.waitFor(setting::isFinishing);

        // The app's HallManager holds the new name as well as the server.
        assertEquals("新名厅", HallManager.getInstance().getHallName());
        JsonObject hall = AccountTestSession.post(server, "clan/getUserHallAndClan", "uid", String.valueOf(owner))
                .getAsJsonObject("hall");
        assertEquals("新名厅", hall.get("hallName").getAsString());
    }
}
