/*
 * Drives AudioRecordActivity with real touch events on its record button after a user is logged in
 * on the room test server. It then saves and checks both the result handed back and the user's
 * profile on the server. touch builds a MotionEvent at the view's local point (10, 10) and
 * dispatches it, so the button's own touch handling runs. The real-time sleep between down and up
 * is what the voiceDura of 2 checked at the end rests on.
 */
package com.dratavan.erban.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A user records a voice introduction by holding the record button, then saves it to the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecordActivityTest extends RoomServerTest {

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime; the event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void recordsAndSavesAVoice() throws Exception {
        String ticket = RoomTestSession.logIn(server, "13800000311");
        AudioRecordActivity activity = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
        View record = activity.findViewById(R.id.iv_record);
        // The window is laid out first so the size check means something: a button of width 0
        // could not be touched on a phone.
        ChatTestSession.layOut(activity.getWindow().getDecorView());
        assertTrue("the record button has a size", record.getWidth() > 0);

        touch(record, MotionEvent.ACTION_DOWN);
        // Thread.sleep passes wall-clock time, not the looper's clock: 2100 ms, a little over two
        // seconds.
        Thread.sleep(2100);
        touch(record, MotionEvent.ACTION_UP);
        // This runs the UI updates posted after the touch ends, which show save and hide the
        // record button.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_record_save).getVisibility());
        assertEquals(View.GONE, record.getVisibility());

        // Save was GONE at the last layout and had no size, so the window is laid out again before
        // its size is checked.
        ChatTestSession.layOut(activity.getWindow().getDecorView());
        assertTrue("save has a size", activity.findViewById(R.id.iv_record_save).getWidth() > 0);
        activity.findViewById(R.id.iv_record_save).performClick();
        // Saving goes to the server, so the test polls until the activity finishes instead of
        // checking right after the click.
        RoomTestSession.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String url = Shadows.shadowOf(activity).getResultIntent().getStringExtra("AUDIO_FILE");
        // AUDIO_FILE is a url on the test server, and the same url must be stored as the profile's
        // userVoice.
        assertTrue(url.startsWith(server.baseUrl()));
        JsonObject me = RoomTestSession.post(server, "/user/get", "uid",
                String.valueOf(com.dratavan.xchat_android_core.auth.AuthModel.get().getCurrentUid()), "ticket", ticket);
        assertEquals(url, me.get("userVoice").getAsString());
        assertEquals(2, me.get("voiceDura").getAsLong());
    }
}
