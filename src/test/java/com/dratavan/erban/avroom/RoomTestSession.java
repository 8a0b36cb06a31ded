package com.dratavan.erban.avroom;

import static org.junit.Assert.assertTrue;

import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        TestServer server = shared;
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
        return server;
    }

    /** Leaves the room; the shared server keeps running for the next test. */
    public static void stop(TestServer server) {
        AvRoomDataManager.get().mCurrentRoomInfo = null;
    }

    /** Signs the phone up and logs it in as the app keeps a log-in (account and ticket); gives the ticket. */
    public static String logIn(TestServer server, String phone) throws IOException {
        long uid = server.auth.signUp(phone, "pw-" + phone);
        JsonObject token = post(server, "oauth/token", "username", phone, "password", "pw-" + phone);
        JsonObject ticket = post(server, "oauth/ticket", "issue_type", "multi",
                "access_token", token.get("access_token").getAsString());
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();
        account.setUid(uid);
        DemoCache.saveCurrentAccountInfo(account);
        TicketInfo.Ticket t = new TicketInfo.Ticket();
        t.setTicket(ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString());
        TicketInfo tickets = new TicketInfo();
        tickets.setTickets(new ArrayList<>(Collections.singletonList(t)));
        DemoCache.saveTicketInfo(tickets);
        // a completed profile, as the app asks of a user before going on
        post(server, "user/v2/update", "ticket", t.getTicket(), "nick", "用户" + phone.substring(phone.length() - 4),
                "avatar", server.baseUrl() + "files/avatar.png", "gender", "1");
        return t.getTicket();
    }

    /** Opens the logged-in user's room on the server and makes it the room the app is in. */
    public static RoomInfo openOwnRoom(TestServer server, String ticket, String title) throws IOException {
        JsonObject room = post(server, "room/open", "ticket", ticket, "title", title, "type", "3");
        RoomInfo roomInfo = new Gson().fromJson(room, RoomInfo.class);
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        return roomInfo;
    }

    public static JsonObject post(TestServer server, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        String body = new OkHttpClient().newCall(req).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
