package com.dratavan.erban.avroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** For the room tests: the app pointed at a fresh local server, a user logged in, and the user's own room. */
public final class RoomTestSession {

    private RoomTestSession() {
    }

    /** One server for all room tests: the app's models keep the base URL they were first made with. */
    private static TestServer shared;

    public static TestServer startServer() {
        if (shared == null) {
            shared = TestServer.start();
        }
        return AccountTestSession.point(shared);
    }

    /** Leaves the room; the shared server keeps running for the next test. */
    public static void stop(TestServer server) {
        AvRoomDataManager.get().mCurrentRoomInfo = null;
    }

    /** Signs the phone up and logs it in as the app keeps a log-in (account and ticket); gives the ticket. */
    public static String logIn(TestServer server, String phone) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.keep(user);
        // a completed profile, as the app asks of a user before going on
        post(server, "user/v2/update", "ticket", user[1], "nick", "用户" + phone.substring(phone.length() - 4),
                "avatar", server.baseUrl() + "files/avatar.png", "gender", "1");
        return user[1];
    }

    /** Opens the logged-in user's room on the server and makes it the room the app is in. */
    public static RoomInfo openOwnRoom(TestServer server, String ticket, String title) {
        JsonObject room = post(server, "room/open", "ticket", ticket, "title", title, "type", "3");
        RoomInfo roomInfo = new Gson().fromJson(room, RoomInfo.class);
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        return roomInfo;
    }

    public static JsonObject post(TestServer server, String path, String... kv) {
        return AccountTestSession.post(server, path, kv);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /** Taps the item showing {@code text} in the dialog on top, once it shows. */
    public static void choose(String text) {
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        waitFor(() -> true);
    }

    /** The clickable view showing {@code text} under {@code view}: the label itself, or the row that holds it. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
            if (view.hasOnClickListeners() && has(view, text)) return view;
        }
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
