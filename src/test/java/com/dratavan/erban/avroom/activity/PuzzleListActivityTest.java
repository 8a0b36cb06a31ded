/*
 * Exercises the puzzle choice in two ways against the test server's puzzle store, where addPuzzle
 * returns the id the screens must hand back. The first test walks the list, the detail screen and
 * its confirmation, and checks that the chosen id comes back as the "puzzleId" result extra, first
 * from the detail and then from the list. The second test starts inside a room and stands in for
 * the list by feeding its result. It then checks that the room shows the puzzle and that the
 * server's room mode changes.
 */
package com.dratavan.erban.avroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A room owner picks a situation puzzle: the list from the server, a puzzle's detail, and the choice sent back; the
 * room's host starts the chosen puzzle from the room's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PuzzleListActivityTest extends RoomServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void choosesAPuzzleFromTheList() throws Exception {
        // This puzzle is only filler, so the list has two rows and the chosen one sits at position
        // 1.
        server.room.addPuzzle("海边的男人", "他喝了一口汤就哭了", "那不是海龟汤");
        long chosen = server.room.addPuzzle("雨夜", "灯灭了", "灯塔");

        PuzzleListActivity list = Robolectric.buildActivity(PuzzleListActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // The list loads from the server asynchronously, so the test waits until both rows are in
        // the adapter.
        RoomTestSession.waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recyclerView.getAdapter();
        // Creates and binds a holder by hand rather than relying on layout; view type 0 and
        // position 1 give the row for the second puzzle.
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(recyclerView, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("雨夜", ((TextView) second.itemView.findViewById(R.id.item_puzzle_title)).getText().toString());

        second.itemView.performClick();
        // The row's click only records the intent for the detail screen; the detail is then built
        // from that intent so it gets the same extras.
        Intent detailIntent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PuzzleDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        PuzzleDetailActivity detail = Robolectric.buildActivity(PuzzleDetailActivity.class, detailIntent).setup().get();
        assertEquals("灯灭了", ((TextView) detail.findViewById(R.id.puzzle_soup)).getText().toString());
        detail.findViewById(R.id.puzzle_choose).performClick();
        // button1 is the dialog's positive button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        // Runs work posted to the main looper so the finish and the result are set before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals(chosen, Shadows.shadowOf(detail).getResultIntent().getLongExtra("puzzleId", -1));

        // the detail's answer goes back to the list, which hands the chosen id on to the room
        list.onActivityResult(1000, Activity.RESULT_OK, Shadows.shadowOf(detail).getResultIntent());
        // The request code and the result are delivered by hand because separately built
        // activities do not pass results to each other; the list finishes and passes the same id
        // on as its own result.
        assertTrue(list.isFinishing());
        assertEquals(chosen, Shadows.shadowOf(list).getResultIntent().getLongExtra("puzzleId", -1));
    }

    /**
     * The room's host (the owner on the first seat of a room the operators let play puzzles) picks 海龟汤 in the room's
     * menu and a puzzle of the list: the room turns to puzzle mode and shows the puzzle's title and riddle.
     */
    @Test
    public void theHostStartsAPuzzleInTheRoom() {
        long chosen = server.room.addPuzzle("雨夜", "灯灭了", "灯塔");
        long uid = AccountTestSession.logIn(server, "13800000271", "主持");
        // Opens a party room (type 3) with the logged-in user's ticket; roomId from the reply is
        // needed for seating.
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "汤屋", "type", "3");
        // Sets the operator flag the room checks before offering the puzzle game.
        server.room.operate(uid, "canOpenSituationPuzzle", true);
        AVRoomActivity room = RoomTestSession.enter(uid, "汤屋");
        RoomTestSession.sits(opened.get("roomId").getAsString(), String.valueOf(uid), "主持", "a.png", 1, 0);
        // The room's host check reads seat state from the data manager, so the test waits until
        // the seating has reached it.
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(uid));

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.menuItem("海龟汤");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The room asks the list screen for a result; instead of running the list, the test
        // delivers a result intent carrying the chosen id, matched by the asked intent.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(room).getNextStartedActivityForResult();
        assertEquals(PuzzleListActivity.class.getName(), asked.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra("puzzleId", chosen);
        Shadows.shadowOf(room).receiveResult(asked.intent, Activity.RESULT_OK, picked);

        TextView title = room.findViewById(R.id.room_puzzle_dialog).findViewById(R.id.puzzle_dialog_title);
        // The puzzle's text arrives asynchronously after the result, so the test waits on the
        // title before the other checks.
        RoomTestSession.waitFor(() -> "雨夜".contentEquals(title.getText()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.room_puzzle_dialog).getVisibility());
        assertEquals("灯灭了", ((TextView) room.findViewById(R.id.puzzle_dialog_content)).getText().toString());
        assertEquals(8, ((Number) server.room.roomInfo(uid).get("roomModeType")).intValue());
    }
}
