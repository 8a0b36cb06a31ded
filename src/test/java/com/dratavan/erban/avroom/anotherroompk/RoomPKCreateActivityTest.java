/*
 * Walks the PK invite through the app's screens against the test server. The owner opens the
 * create screen from the room's more-menu, picks an opponent in the search screen and sends the
 * invite, after which the server's round 1 is read back. Screens started for a result are built by
 * Robolectric from the recorded intents, and the search screen's result is handed back to the
 * create screen by hand. A second test opens the rules dialog from the create screen and closes
 * it.
 */
package com.dratavan.erban.avroom.anotherroompk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Cross-room PK: an owner who may PK searches a room that may too, picks it and invites it for 20 minutes; the page's rules. */
@RunWith(RobolectricTestRunner.class)
public class RoomPKCreateActivityTest extends RoomServerTest {

    @Test
    public void searchesARoomAndInvitesItToPk() {
        // The opponent's account and room are set up through the server only; the app never logs
        // in as them.
        String other = AccountTestSession.signUp(server, "13800000351")[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", other, "nick", "对手", "avatar", "a.png");
        long otherUid = RoomTestSession.post(server, "room/open", "ticket", other, "title", "对手的房间", "type", "3").get("uid").getAsLong();
        server.room.operate(otherUid, "isPermitRoom", 1);
        // The app logs in as the inviting owner, then opens and permits its own room.
        long me = AccountTestSession.logIn(server, "13800000352", "房主");
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "我的房间", "type", "3");
        server.room.operate(me, "isPermitRoom", 1);
        AVRoomActivity room = RoomTestSession.enter(me, "我的房间");

        // the room's more-menu starts the screen (RoomOperationDialog: 跨房PK)
        room.findViewById(R.id.icon_room_game).performClick();
        // choose taps the 跨房PK entry of the menu the button opened; the create screen is built
        // from the intent the room then started.
        RoomTestSession.choose("跨房PK");
        RoomPKCreateActivity create = Robolectric.buildActivity(RoomPKCreateActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.iv_add_pk_room).performClick();
        // The request is kept so the search screen's result can be delivered back to create with
        // the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(create).getNextStartedActivityForResult();
        RoomPKSearchActivity search = Robolectric.buildActivity(RoomPKSearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("对手");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView rooms = search.findViewById(R.id.recycler_view);
        RoomTestSession.waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at a phone's size by hand; until then it has no view
        // holder for position 0.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rooms.findViewHolderForAdapterPosition(0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.tv_room_title)).getText().toString().startsWith("对手"));
        // Ticking the row and confirming must finish the search screen with a result intent.
        row.itemView.findViewById(R.id.check_box).performClick();
        search.findViewById(R.id.tv_ok).performClick();
        assertTrue(search.isFinishing());
        // receiveResult passes that result to create as the system would, which shows the picked
        // room.
        shadowOf(create).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_pk_room).getVisibility());
        // The duration and send controls must be tappable once a room is picked.
        assertTrue(AccountTestSession.tappable(create.findViewById(R.id.rb20_minutes))
                && AccountTestSession.tappable(create.findViewById(R.id.tv_send_invite)));
        create.findViewById(R.id.rb20_minutes).performClick();
        ((EditText) create.findViewById(R.id.et_message)).setText("来战");
        create.findViewById(R.id.tv_send_invite).performClick();

        // The round is read once the server has stored it and the create screen has closed after
        // sending.
        RoomTestSession.waitFor(() -> server.play.pkRound(1) != null && create.isFinishing());
        Map<String, Object> round = server.play.pkRound(1);
        // targetRoomUid is the room picked in the search, roomUid the inviting owner's.
        assertEquals(otherUid, round.get("targetRoomUid"));
        assertEquals(me, round.get("roomUid"));
        // The 20-minute choice reaches the server as the Long 20.
        assertEquals(20L, round.get("duration"));
        assertEquals("来战", round.get("message"));
    }

    @Test
    public void theRulesOpenFromTheCreatePage() {
        // open starts the screen through its own start method, with no room entered first.
        RoomPKCreateActivity create = AccountTestSession.open(RoomPKCreateActivity.class, RoomPKCreateActivity::start);
        MoneyTestSession.tap(create.findViewById(R.id.tv_pk_rule));
        View rules = RoomTestSession.shown(create, RoomPkRuleDialog.class);
        assertEquals("PK规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // The body must contain the app's room_pk_help text.
        assertTrue(RoomTestSession.has(rules, create.getString(R.string.room_pk_help)));
        // Tapping iv_icon closes the rules; the wait ends once the dialog fragment is gone.
        MoneyTestSession.tap(rules.findViewById(R.id.iv_icon));
        RoomTestSession.waitFor(() -> RoomTestSession.fragment(create, RoomPkRuleDialog.class) == null);
    }
}
