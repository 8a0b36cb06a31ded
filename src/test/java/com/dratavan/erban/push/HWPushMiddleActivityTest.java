/*
 * Starts the vendor push middle activity with a room push's extras and follows the two activities
 * it starts. The first Intent it starts opens the main screen. After the main looper is idled for
 * two seconds, the delayed second Intent opens the room, with the uid from the push.
 */
package com.dratavan.erban.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.avroom.activity.AVRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A tapped vendor push for a room comes in through the push middle activity: the main screen opens, then the room. */
@RunWith(RobolectricTestRunner.class)
public class HWPushMiddleActivityTest {

    @Test
    public void roomPushOpensMainThenTheRoom() {
        // skiptype is an int extra here, while roomUid is passed as text.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), HWPushMiddleActivity.class)
                .putExtra("skiptype", 2).putExtra("roomUid", "4242");
        HWPushMiddleActivity middle = Robolectric.buildActivity(HWPushMiddleActivity.class, tapped).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(middle).getNextStartedActivity().getComponent().getClassName());

        // The room opens from a delayed task on the main looper; idling two seconds runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent room = shadowOf(middle).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        // The text uid "4242" arrives at the room as the long extra ROOM_UID.
        assertEquals(4242L, room.getLongExtra("ROOM_UID", 0));
    }
}
