package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The open-a-room form (a screen nothing in the program starts now): a title and a notice, then the room opens and is entered. */
@RunWith(RobolectricTestRunner.class)
public class OpenRoomActivityTest extends RoomServerTest {

    @Test
    public void opensAPartyRoomWithItsTitleAndNotice() {
        long uid = AccountTestSession.logIn(server, "13800000521", "主播");
        // the form for a party room (type 3), as its intent asks for it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRoomActivity.class).putExtra("type", 3);
        ActivityController<OpenRoomActivity> form = Robolectric.buildActivity(OpenRoomActivity.class, intent).setup();
        OpenRoomActivity screen = form.get();
        assertEquals("轰趴房", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_title)).setText("夜聊");
        ((EditText) screen.findViewById(R.id.et_noti)).setText("十点开播");
        screen.findViewById(R.id.btn_open_room).performClick();

        // the room opens on the server, the room screen is started for it, and the form closes
        RoomTestSession.waitFor(screen::isFinishing);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uid, started.getLongExtra("ROOM_UID", 0));
        assertEquals("夜聊", server.room.roomInfo(uid).get("title"));
        assertEquals("十点开播", server.room.roomInfo(uid).get("roomDesc"));
        assertEquals(true, server.room.roomInfo(uid).get("valid"));
        form.pause().stop().destroy();
    }
}
