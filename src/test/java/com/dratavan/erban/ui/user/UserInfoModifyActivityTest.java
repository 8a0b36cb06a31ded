/*
 * Logs in, opens the user's own page from MainActivity, taps its edit icon, and builds the edit
 * page from the started intent. Text fields change through editText: it opens ModifyInfoActivity,
 * types the text, taps the title bar's confirm text and hands the result back with receiveResult.
 * Each change is then confirmed by polling the server's user/get. The birthday goes through the
 * date picker dialog fragment, and the test compares both the stored epoch milliseconds and the
 * shown date.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.login.ModifyInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;

/** Editing one's info from one's own page: nick and introduction on the edit-text page, birthday in the date picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoModifyActivityTest extends ServerTest {

    /**
     * Set by the test's logIn and read by profile(), so profile() is only meaningful after login.
     */
    private long uid;

    /**
     * Asks the server directly, so the checks do not rely on what the page displays.
     */
    private JsonObject profile() {
        return AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid));
    }

    /** Taps the row, types the text on the edit page that opens, saves it, and hands its result back. */
    private void editText(UserInfoModifyActivity page, int row, String text) {
        assertTrue("the row has a size", AccountTestSession.tappable(page.findViewById(row)));
        page.findViewById(row).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        ModifyInfoActivity edit = Robolectric.buildActivity(ModifyInfoActivity.class, open).setup().get();
        // A "modify_type" of 2 selects the nick field; any other value selects the general content
        // field, including the default 1 when the extra is absent.
        EditText field = edit.findViewById(open.getIntExtra("modify_type", 1) == 2 ? R.id.et_content_nick : R.id.et_content);
        field.setText(text);
        // The confirm control is found by its text inside the title bar, not by an id.
        viewWithText(edit.findViewById(R.id.title_bar), edit.getString(R.string.label_modify_info_confirm)).performClick();
        // Stops here if the edit page did not set RESULT_OK, before anything is handed back to the
        // page.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Delivers the edit page's result as if it had returned to the page, which then saves the
        // change.
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    /**
     * Searches depth-first for the first TextView whose text equals text and returns null when
     * none matches, in which case the click in editText throws a NullPointerException.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void editsNickIntroductionAndBirthday() {
        uid = AccountTestSession.logIn(server, "13800000111", "旧昵称");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        UserInfoActivity.Starter.start(main, uid);
        UserInfoActivity mine = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "旧昵称".equals(((TextView) mine.findViewById(R.id.tv_nick)).getText().toString()));
        assertTrue("the edit icon has a size", AccountTestSession.tappable(mine.findViewById(R.id.iv_edit)));
        mine.findViewById(R.id.iv_edit).performClick();
        UserInfoModifyActivity page = Robolectric.buildActivity(UserInfoModifyActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick);
        waitFor(() -> "旧昵称".equals(nick.getText().toString()));

        editText(page, R.id.tv_nick, "新昵称");
        waitFor(() -> "新昵称".equals(profile().get("nick").getAsString()));
        editText(page, R.id.layout_desc, "爱唱歌的人");
        // Polling has() first keeps getAsString from running on a key the profile does not yet
        // hold.
        waitFor(() -> profile().has("userDesc"));
        assertEquals("爱唱歌的人", profile().get("userDesc").getAsString());

        page.findViewById(R.id.tv_birth).performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("DATEPICKER_TAG_1") != null);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("DATEPICKER_TAG_1")).getDialog();
        // DatePicker months are zero-based, so month 5 is June, giving 1995-06-20 below.
        picker.updateDate(1995, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected stored value is midnight of 20 June 1995 in the JVM's default zone, in
        // epoch milliseconds.
        long birth = LocalDate.of(1995, 6, 20).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        waitFor(() -> profile().has("birth") && profile().get("birth").getAsLong() == birth);
        TextView birthView = page.findViewById(R.id.tv_birth);
        waitFor(() -> "1995-06-20".equals(birthView.getText().toString()));
        // The nick saved earlier still shows after the birthday save.
        assertEquals("新昵称", nick.getText().toString());
    }
}
