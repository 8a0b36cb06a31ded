/*
 * Checks that feedback typed on the feedback page, opened from its settings row, is stored on the
 * server under the logged-in user. The page must show a success toast and close itself once the
 * server has answered.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Settings' feedback row: the text and contact typed reach the server as the user's feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest extends ServerTest {

    @Test
    public void sendsFeedbackToTheServer() {
        long uid = AccountTestSession.logIn(server, "13800000141", "建议者");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_content).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("房间里声音有回声");
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("qq 12345");
        assertTrue("the send button has a word and a size", AccountTestSession.tappable(feedback.findViewById(R.id.btn_commit)));
        feedback.findViewById(R.id.btn_commit).performClick();
        // The page finishes only after the submit is answered, so the server's list can be read
        // once this wait ends.
        waitFor(feedback::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> sent = server.user.feedbacks();
        // Exactly one record shows that the single tap sent the feedback only once.
        assertEquals(1, sent.size());
        // The stored id is read as a Number and widened to long, so the check holds whatever
        // numeric type the stored map uses.
        assertEquals(uid, ((Number) sent.get(0).get("uid")).longValue());
        assertEquals("房间里声音有回声", sent.get(0).get("feedbackDesc"));
        assertEquals("qq 12345", sent.get(0).get("contact"));
    }
}
