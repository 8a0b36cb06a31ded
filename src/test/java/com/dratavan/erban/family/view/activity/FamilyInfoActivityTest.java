/*
 * The patriarch renames the family through its info page and the text-input screen that page
 * opens. The test then checks that the page, the toast and the server all show the new name. The
 * user logs in twice so the app loads the family, and waitForFamily holds until it has. That
 * matters because FamilyInfoActivity is started without a family id. The test text-input class
 * also uses done, which finds the title bar's confirm action by its text.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The patriarch renames the family on its info page, typing the new name in the text input. */
@RunWith(RobolectricTestRunner.class)
public class FamilyInfoActivityTest extends ServerTest {

    /**
     * subscribe is given an empty callback, which ignores both the result and any error, so a
     * failed logout does not fail the test.
     */
    @After
    public void tearDown() {
        // the app's log-out forgets the family it kept
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void patriarchRenamesTheFamily() {
        long me = AccountTestSession.logIn(server, "13800002331", "族长小陈");
        // The user is this family's only member, passed in the leader's place.
        server.games.addFamily("F7", "旧名家族", me);
        // the app loads the family at the next log-in
        AccountTestSession.logIn(server, "13800002331", "族长小陈");
        GamesTestSession.waitForFamily("F7");

        FamilyInfoActivity info = AccountTestSession.open(FamilyInfoActivity.class, FamilyInfoActivity::start);
        TextView name = info.findViewById(R.id.tv_family_name);
        assertEquals("旧名家族", name.getText().toString());

        info.findViewById(R.id.ll_family_name).performClick();
        FamilyTextInputActivity input = Robolectric.buildActivity(FamilyTextInputActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText field = input.findViewById(R.id.et_input);
        // The input screen opens already filled in with the current name.
        assertEquals("旧名家族", field.getText().toString());
        field.setText("新名家族");
        done(input).performClick();

        // The input screen finishes as soon as done is clicked. The info page's name updates
        // later, so it is polled.
        assertTrue(input.isFinishing());
        GamesTestSession.waitFor(() -> "新名家族".contentEquals(name.getText()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server's family info shows that the rename was saved.
        assertEquals("新名家族", AccountTestSession.post(server, "family/info", "familyId", "F7").get("familyName").getAsString());
    }

    /** The title bar's "完成" action. */
    static View done(Activity input) {
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given word, ignoring case.
        // get(0) throws if no view in the title bar matches.
        ArrayList<View> found = new ArrayList<>();
        input.findViewById(R.id.title_bar).findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
