/*
 * Seeds the local server first: two users each open a room, and the logged-in user collects only
 * the first one through fans/fansRoom. The test then walks the app from the me tab's collect entry
 * to the collection screen, and from its single row into the room screen, checking each intent
 * that is started.
 */
package com.dratavan.erban.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The me tab's collected rooms: the room the user collected is listed, and a tap enters it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionRoomActivityTest extends ServerTest {

    @Test
    public void listsCollectedRoomAndEntersIt() {
        String[] bob = AccountTestSession.signUp(server, "13900000072");
        AccountTestSession.post(server, "room/open", "ticket", bob[1], "title", "夜聊", "type", "3");
        // Carl's room is opened but never collected. A list of exactly one row therefore shows
        // that the screen filters by collection and does not list every open room.
        String[] carl = AccountTestSession.signUp(server, "13900000073");
        AccountTestSession.post(server, "room/open", "ticket", carl[1], "title", "没收藏", "type", "3");
        // The user logs in after the rooms exist, because the collect call below needs this user's
        // uid and the ticket the app now holds.
        long me = AccountTestSession.logIn(server, "13900000071", "Ann");
        // collected from inside Bob's room (its collect button)
        AccountTestSession.post(server, "fans/fansRoom", "uid", String.valueOf(me), "roomUid", bob[0], "type", "1",
                "ticket", AuthModel.get().getTicket());

        MainActivity main = AccountTestSession.openMain().get();
        AccountTestSession.meTab(main);
        // Runs the posted main-thread work so the me tab's views, including the collect entry, are
        // inflated before they are looked up.
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup tap = main.findViewById(R.id.ll_collect_room);
        org.junit.Assert.assertTrue("我的收藏 has a word and a size", AccountTestSession.tappable(tap) && AccountTestSession.tappable(tap.getChildAt(1)));
        tap.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionRoomActivity.class.getName(), next.getComponent().getClassName());

        CollectionRoomActivity collection = Robolectric.buildActivity(CollectionRoomActivity.class, next).setup().get();
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        // Each poll measures and lays the list out again, since a RecyclerView binds rows only
        // during layout. Polling stops once a row's room-name view exists, which needs the
        // server's answer to have reached the adapter.
        AccountTestSession.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return list.findViewById(R.id.tv_room_name) != null;
        });
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View row = list.getChildAt(0);
        assertEquals("夜聊", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());

        row.performClick();
        Intent enter = shadowOf(collection).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), enter.getComponent().getClassName());
        // The room screen is entered by the owner's uid, carried in the ROOM_UID extra; 0 is the
        // fallback if the extra is missing.
        assertEquals(Long.parseLong(bob[0]), enter.getLongExtra("ROOM_UID", 0));
    }
}
