/*
 * Walks the single-room PK invite screen through against the test server. Another anchor opens a
 * type 6 room, and the logged-in user opens a room of their own and has it switched to type 6 on
 * the server. The create screen is started from a bare activity, its add button starts the search
 * screen for a result, and picking the first listed room finishes that search, whose result intent
 * is handed back by hand. Submitting with 30 minutes and a message must then store a PK round on
 * the server that targets the other room.
 */
package com.dratavan.erban.avroom.singleroompk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Single-room PK: the owner of a single room picks another single room and invites it for 30 minutes. */
@RunWith(RobolectricTestRunner.class)
public class SingleRoomPKCreateActivityTest extends ServerTest {

    @After
    public void tearDown() {
        // The shared room data manager is released after each test, so room state from one test
        // does not carry into the next.
        AvRoomDataManager.get().release();
    }

    @Test
    public void picksASingleRoomAndInvitesIt() {
        String other = AccountTestSession.signUp(server, "13800000371")[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", other, "nick", "主播甲", "avatar", "a.png");
        long otherUid = RoomTestSession.post(server, "room/open", "ticket", other, "title", "甲的个播", "type", "6").get("uid").getAsLong();
        String ticket = RoomTestSession.logIn(server, "13800000372");
        long me = AuthModel.get().getCurrentUid();
        RoomTestSession.openOwnRoom(server, ticket, "我的个播");
        // Switching the user's own room to type 6 on the server makes both rooms single rooms.
        server.room.operate(me, "type", 6L);

        // the PK type dialog of the room's menu starts the screen (SingleRoomPkSelectTypeDialog)
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        SingleRoomPKCreateActivity.start(room);
        SingleRoomPKCreateActivity create = Robolectric.buildActivity(SingleRoomPKCreateActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.iv_add_pk_room).performClick();
        // The request is kept so its intent can be matched when the search's result is delivered
        // back.
        ShadowActivity.IntentForResult asked = shadowOf(create).getNextStartedActivityForResult();
        SingleRoomPKSearchActivity search = Robolectric.buildActivity(SingleRoomPKSearchActivity.class, asked.intent).setup().get();
        RecyclerView rooms = search.findViewById(R.id.recycler_view);
        RoomTestSession.waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        // A RecyclerView creates and binds item views only during layout, so it is measured and
        // laid out at a fixed 1080 by 1920 before the first row is looked up.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select).performClick();
        // Choosing a room finishes the search screen at once.
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities by itself, so the search's result
        // intent is handed to the create screen here.
        shadowOf(create).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        create.findViewById(R.id.rb_min_30).performClick();
        ((EditText) create.findViewById(R.id.edit_desc)).setText("一起玩");
        create.findViewById(R.id.tv_ok).performClick();

        // The wait needs both the stored round and the create screen finishing, since the round is
        // posted before the screen closes.
        RoomTestSession.waitFor(() -> server.play.pkRound(1) != null && create.isFinishing());
        Map<String, Object> round = server.play.pkRound(1);
        assertEquals(otherUid, round.get("targetRoomUid"));
        // The 30 minute button sets the duration stored on the round to 30.
        assertEquals(30L, round.get("duration"));
        assertEquals("一起玩", round.get("message"));
    }
}
