/*
 * Checks the room-topic editor against the test server. Each test enters the user's own room and
 * opens the editor by tapping the topic on the host seat, then saves or tries to save. A saved
 * topic is checked on the seat view and the introduction in the server's room record, while a
 * blank topic must leave the editor open.
 */
package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room owner taps the room's topic, edits the topic and introduction and saves them; the room shows the new topic. */
@RunWith(RobolectricTestRunner.class)
public class RoomTitleEditActivityTest extends RoomServerTest {

    @Test
    public void ownerSavesTopicAndIntroduction() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000301", "周末开黑");
        RoomTitleEditActivity edit = tapTopic(room);
        EditText topic = edit.findViewById(R.id.et_title);
        EditText intro = edit.findViewById(R.id.et_desc);

        // The spaces around the topic check trimming: the seat below must show 一起唱歌 without them.
        topic.setText("  一起唱歌  ");
        intro.setText("每晚八点开唱");
        // The counter shows the introduction's length against 300: 每晚八点开唱 has six characters, so
        // 6/300.
        assertEquals("6/300", ((TextView) edit.findViewById(R.id.tv_desc_count)).getText().toString());
        MoneyTestSession.tap(edit.findViewById(R.id.tv_confirm));
        // Once the editor finishes the save has gone through, so the checks below read the saved
        // values.
        RoomTestSession.waitFor(edit::isFinishing);

        // the room's info changes for those in it: the topic above the seats is the new one
        RoomTestSession.waitFor(() -> "一起唱歌".contentEquals(
                ((TextView) RoomTestSession.seat(room, 0).itemView.findViewById(R.id.tv_room_desc)).getText()));
        // The introduction does not show on the seat, so it is read back from the room record of
        // the app's own uid.
        assertEquals("每晚八点开唱", RoomTestSession.post(server, "/room/get", "uid",
                String.valueOf(AuthModel.get().getCurrentUid())).get("introduction").getAsString());
    }

    @Test
    public void emptyTopicIsNotSent() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000302", "夜聊");
        RoomTitleEditActivity edit = tapTopic(room);

        ((EditText) edit.findViewById(R.id.et_title)).setText("   ");
        MoneyTestSession.tap(edit.findViewById(R.id.tv_confirm));

        // Three spaces count as an empty topic, so the confirm tap must leave the editor open.
        assertFalse(edit.isFinishing());
    }

    /** The owner taps the topic on the host's seat; gives the editor it starts. */
    private static RoomTitleEditActivity tapTopic(AVRoomActivity room) {
        MicroView seats = room.findViewById(R.id.micro_view);
        // The seat list gets its child views only once the window is laid out, so getChildAt(0)
        // needs this step.
        ChatTestSession.layOut(room.getWindow().getDecorView());
        View host = seats.recyclerView.getChildAt(0);
        MoneyTestSession.tap(host.findViewById(R.id.tv_room_desc));
        // The tap starts the editor for a result; it is built from that recorded intent, and setup
        // brings it to the resumed state so its views exist.
        return Robolectric.buildActivity(RoomTitleEditActivity.class,
                shadowOf(room).getNextStartedActivityForResult().intent).setup().get();
    }
}
