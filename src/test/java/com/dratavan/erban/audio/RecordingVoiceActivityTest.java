/*
 * Tests the voice card flow end to end against a server started by MoneyTestSession. A user is
 * signed up and kept as the logged-in account, and MyVoiceActivity is opened through AppNavigator
 * from a bare host that has the microphone granted. MyVoiceActivity then starts
 * RecordingVoiceActivity for a result. recordAndSave drives the recorder with three taps on its
 * center button, to record, stop and save, and hands the result back to MyVoiceActivity itself
 * through receiveResult. heldVoices reads the server's list directly, so each test checks both
 * what the screen shows and what the server stored.
 */
package com.dratavan.erban.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A voice card: from my (empty) voices the user records a voice over a line card and saves it; the list then shows it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingVoiceActivityTest {

    private TestServer server;
    /**
     * user[0] is the uid and user[1] the ticket, as the voice posts use them.
     */
    private String[] user;
    /**
     * openMyVoices sets this field, so it must run before recordAndSave or any read of the list.
     */
    private MyVoiceActivity mine;

    private void logIn(String phone) {
        server = MoneyTestSession.startServer();
        user = MoneyTestSession.signUp(server, phone);
        // keep stores the account and ticket so the app's own requests are made as this user.
        AccountTestSession.keep(user);
    }

    /** My voices as the app opens it, with the microphone allowed. */
    private void openMyVoices() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The grant goes on the application, so the recorder opened later finds the microphone
        // allowed.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppNavigator.openMySound(host);
        // openMySound only starts an intent, and MyVoiceActivity is built from the intent the host
        // queued.
        mine = Robolectric.buildActivity(MyVoiceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Records for about two seconds on the screen my voices opened, saves, and hands the result back; gives the time shown. */
    private String recordAndSave() {
        // The IntentForResult is kept because receiveResult later matches on open.intent to find
        // that request's code.
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        RecordingVoiceActivity rec = Robolectric.buildActivity(RecordingVoiceActivity.class, open.intent).setup().get();
        RecyclerView cards = rec.findViewById(R.id.recycler_view_card);
        // The cards come from the server, so the test waits until the adapter has at least one
        // before laying out.
        MoneyTestSession.waitFor(() -> cards.getAdapter().getItemCount() > 0);
        ChatTestSession.layOut(rec.getWindow().getDecorView());
        // The last child card is the one checked, and its words must be non-empty and have a
        // width.
        TextView prompt = cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.tv_voice_card_content);
        assertTrue("the prompt card shows its words, the record button has a size", prompt.getWidth() > 0
                && prompt.length() > 0 && rec.findViewById(R.id.iv_record_center_icon).getWidth() > 0);

        rec.findViewById(R.id.iv_record_center_icon).performClick();
        long started = System.currentTimeMillis();
        // The wait is more than 2100 ms of wall-clock time, so the saved length should be at least
        // 2 seconds.
        MoneyTestSession.waitFor(() -> System.currentTimeMillis() - started > 2100);
        rec.findViewById(R.id.iv_record_center_icon).performClick();
        // The right button's label turns to this text once recording has stopped, so the test
        // polls for it; changing that label breaks the wait.
        MoneyTestSession.waitFor(() -> "试听".equals(((TextView) rec.findViewById(R.id.tv_record_right_icon)).getText().toString()));
        // The chronometer text is read before saving and compared later with the server's stored
        // length.
        String shown = ((TextView) rec.findViewById(R.id.tv_record_chronometer)).getText().toString();

        // The same center button, tapped a third time, saves.
        rec.findViewById(R.id.iv_record_center_icon).performClick();
        MoneyTestSession.waitFor(rec::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        // This hands the recorder's result back so MyVoiceActivity can react as when a recorder
        // returns, which the list checks afterwards rely on.
        shadowOf(mine).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(rec).getResultIntent());
        return shown;
    }

    private JsonArray heldVoices() {
        return AccountTestSession.post(server, "voice/my/list", "uid", user[0], "ticket", user[1]).getAsJsonArray("data");
    }

    @Test
    public void recordedVoiceIsSavedAndListed() {
        logIn("13800000502");
        openMyVoices();
        // The no-data button only exists once the empty list has loaded, so the test waits for it
        // before laying out.
        MoneyTestSession.waitFor(() -> mine.findViewById(R.id.no_data_button) != null);
        TextView record = ChatTestSession.layOut(mine.getWindow().getDecorView()).findViewById(R.id.no_data_button);
        assertTrue("the record button has a word and a size", record.length() > 0 && record.getWidth() > 0);
        record.performClick();
        String shown = recordAndSave();

        RecyclerView list = mine.findViewById(R.id.recycler_view);
        MoneyTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonArray held = heldVoices();
        assertEquals(1, held.size());
        JsonObject voice = held.get(0).getAsJsonObject();
        // The text shown and the stored length must agree; for example, a length of 2 must have
        // shown "2s / 60s".
        assertEquals(shown, voice.get("voiceLength").getAsInt() + "s / 60s");
        assertTrue(voice.get("voiceLength").getAsInt() >= 2);
        assertTrue(voice.get("voiceUrl").getAsString().startsWith(server.baseUrl()));
    }

    /** Recording again from a listed voice replaces that voice instead of adding one. */
    @Test
    public void recordingAgainReplacesTheVoice() {
        logIn("13800000505");
        String old = server.baseUrl() + "files/old.aac";
        // The voice is saved straight on the server before the screen opens, so the list starts
        // with one item whose id is kept.
        long id = AccountTestSession.post(server, "voice/save", "uid", user[0], "voiceUrl", old, "voiceLength", "9",
                "ticket", user[1]).get("id").getAsLong();
        openMyVoices();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The test also waits for the view holder, since the item's re-record button is tapped
        // next.
        MoneyTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_re_recording).performClick();
        recordAndSave();

        // The server's list may change after the screen does, so the test polls until the stored
        // url is no longer the old one.
        MoneyTestSession.waitFor(() -> !old.equals(heldVoices().get(0).getAsJsonObject().get("voiceUrl").getAsString()));
        JsonArray held = heldVoices();
        assertEquals(1, held.size());
        // The same id with a single item shows the voice was replaced in place, not added again.
        assertEquals(id, held.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
