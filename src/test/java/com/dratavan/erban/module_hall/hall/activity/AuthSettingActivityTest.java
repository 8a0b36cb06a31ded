/*
 * Drives the hall owner's rights screen for a manager against the fake server. It logs in as a
 * hall owner and makes another user a manager through a direct server call. It then opens the
 * managers list and taps that manager's action to build the rights screen from the started intent.
 * Once the four rights rows load, it checks each row has a laid-out name and switch, toggles the
 * income right and taps save. granted reads the manager's rights back from the server to check
 * that only that right is now held.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hall's owner taps a manager in the managers list and gives it the right to see the hall's income. */
@RunWith(RobolectricTestRunner.class)
public class AuthSettingActivityTest extends ServerTest {

    @After
    public void stop() {
        // Logs out after each test so the logged-in session does not carry into the next test; the
        // empty callback ignores both result and error.
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerGivesAManagerARight() {
        String[] manager = CommunityTestSession.otherUser(server, "13800002332", "小蓝");
        // Logs in as the owner of hall 9, "月光厅", with the other user as a member; the returned
        // value is the owner's uid.
        long owner = GamesTestSession.logInHallOwner(server, "13800002331", 9, "月光厅", Long.parseLong(manager[0]));
        // Appoints the manager through the server directly, so the list starts with one manager
        // and no UI steps are needed for it.
        AccountTestSession.post(server, "hall/setManager", "uid", String.valueOf(owner), "targetUid", manager[0], "hallId", "9");

        // A blank activity serves only as the context that start launches from; the intent it
        // records is used to build the real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AdminListActivity.start(from);
        AdminListActivity admins = Robolectric.buildActivity(AdminListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = admins.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // The list loads asynchronously; one item is the manager appointed above.
        GamesTestSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        GamesTestSession.layout(rows);
        // The only row's action opens the rights screen for that manager.
        rows.getChildAt(0).findViewById(R.id.tv_action).performClick();

        AuthSettingActivity setting = Robolectric.buildActivity(AuthSettingActivity.class,
                shadowOf(admins).getNextStartedActivity()).setup().get();
        assertEquals("小蓝", ((TextView) setting.findViewById(R.id.tv_name)).getText().toString());
        LinearLayout group = setting.findViewById(R.id.ll_auth_group);
        // The rights rows are added after a server response, so the test waits until all four are
        // present.
        GamesTestSession.waitFor(() -> group.getChildCount() == 4);
        // Laying out the whole window gives views real widths for the size checks below.
        ChatTestSession.layOut(setting.getWindow().getDecorView());
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            assertTrue("each right has its name and a switch to tap", row.findViewById(R.id.isv_check).getWidth() > 0
                    && ((TextView) row.findViewById(R.id.tv_auth_name)).getWidth() > 0);
            // contentEquals compares the label against the CharSequence directly, so toString is
            // not needed.
            if ("收入统计".contentEquals(((TextView) row.findViewById(R.id.tv_auth_name)).getText())) {
                row.findViewById(R.id.isv_check).performClick();
            }
        }
        // The title bar's third child is taken as the actions group and its first child as save; a
        // change to the title bar's structure breaks these indexes.
        ViewGroup actions = (ViewGroup) ((ViewGroup) setting.findViewById(R.id.title_bar)).getChildAt(2);
        actions.getChildAt(0).performClick();
        // The screen finishes once saving is done, so waiting on isFinishing orders the server
        // check after the save.
        GamesTestSession.waitFor(setting::isFinishing);

        // Only "look_hall_income" is held, so the other three switches kept their off state.
        assertEquals(Arrays.asList("look_hall_income"), granted(owner, manager[0]));
    }

    /** The rights the manager holds, as the owner's other client reads them. */
    private List<String> granted(long owner, String managerUid) {
        // Keeps the code of each entry whose status is 1 and drops the rest;
        // [{code:a,status:1},{code:b,status:0}] gives [a]. The list follows the server's order.
        JsonObject body = AccountTestSession.post(server, "hallAuth/getHallManagerAuths", "uid", String.valueOf(owner),
                "managerUid", managerUid);
        List<String> codes = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) codes.add(e.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }
}
