package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The room owner edits the room's topic and introduction; the server's room has them after saving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomTitleEditActivityTest extends RoomServerTest {

    @Test
    public void ownerSavesTopicAndIntroduction() throws Exception {
        String ticket = RoomTestSession.logIn(server, "13800000301");
        RoomInfo room = RoomTestSession.openOwnRoom(server, ticket, "周末开黑");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomTitleEditActivity.class)
                .putExtra("title", "").putExtra("desc", "");
        RoomTitleEditActivity activity = Robolectric.buildActivity(RoomTitleEditActivity.class, intent).setup().get();
        EditText topic = activity.findViewById(R.id.et_title);
        EditText intro = activity.findViewById(R.id.et_desc);

        topic.setText("  一起唱歌  ");
        intro.setText("每晚八点开唱");
        assertEquals("6/300", ((TextView) activity.findViewById(R.id.tv_desc_count)).getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        RoomTestSession.waitFor(activity::isFinishing);

        JsonObject saved = RoomTestSession.post(server, "/room/get", "uid", String.valueOf(room.getUid()));
        assertEquals("周末开黑", saved.get("title").getAsString());
        assertEquals("一起唱歌", saved.get("roomDesc").getAsString());
        assertEquals("每晚八点开唱", saved.get("introduction").getAsString());
    }

    @Test
    public void emptyTopicIsNotSent() throws Exception {
        String ticket = RoomTestSession.logIn(server, "13800000302");
        RoomTestSession.openOwnRoom(server, ticket, "夜聊");
        RoomTitleEditActivity activity = Robolectric.buildActivity(RoomTitleEditActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_title)).setText("   ");
        activity.findViewById(R.id.tv_confirm).performClick();

        assertFalse(activity.isFinishing());
    }
}
