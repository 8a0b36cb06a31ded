package com.dratavan.erban.avroom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A room test: a fresh server and IM, the microphone allowed; the app leaves the room after each test. */
public abstract class RoomServerTest extends ServerTest {

    @Before
    public void resetRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void leaveRoom() {
        AvRoomDataManager.get().release();
    }
}
