/*
 * Starts the OPPO push middle activity with a chat push whose extras are all strings, and follows
 * what it starts. It opens the main screen and finishes at once. After two seconds of idling on
 * the main looper, a second Intent opens the private chat with the sender's account.
 */
package com.dratavan.erban.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A tapped OPPO push for a private message (its extras as text) opens the main screen, then the chat with the sender. */
@RunWith(RobolectricTestRunner.class)
public class OppoPushMiddleActivityTest {

    @Test
    public void chatPushOpensMainThenTheChat() {
        // Both extras are strings, including skiptype "4".
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), OppoPushMiddleActivity.class)
                .putExtra("skiptype", "4").putExtra("uid", "100777");
        OppoPushMiddleActivity middle = Robolectric.buildActivity(OppoPushMiddleActivity.class, tapped).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(middle).getNextStartedActivity().getComponent().getClassName());
        // The middle activity finishes right after starting the main screen; the chat start still
        // runs later from the main looper.
        assertTrue(middle.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent chat = shadowOf(middle).getNextStartedActivity();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The sender's uid is passed on unchanged as the chat's string extra "account".
        assertEquals("100777", chat.getStringExtra("account"));
    }
}
