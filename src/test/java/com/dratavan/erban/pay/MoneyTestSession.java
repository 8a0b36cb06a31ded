package com.dratavan.erban.pay;

import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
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

/** For the money tests: the app pointed at a fresh local server, and a user signed up there and logged in as the app keeps it. */
public final class MoneyTestSession {

    private MoneyTestSession() {
    }

    private static TestServer shared;

    /**
     * One server for all the money tests of a run: the app's models keep the address they were
     * built with, so every test talks to the same server (each test uses its own users).
     */
    public static TestServer startServer() {
        if (shared == null) shared = TestServer.start();
        TestServer server = shared;
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
        return server;
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        String[] user = signUp(server, phone);
        long uid = Long.parseLong(user[0]);
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();
        account.setUid(uid);
        DemoCache.saveCurrentAccountInfo(account);
        TicketInfo.Ticket t = new TicketInfo.Ticket();
        t.setTicket(user[1]);
        TicketInfo tickets = new TicketInfo();
        tickets.setTickets(new ArrayList<>(Collections.singletonList(t)));
        DemoCache.saveTicketInfo(tickets);
        return uid;
    }

    /** Signs a phone up on the server only; gives {uid, ticket}. */
    public static String[] signUp(TestServer server, String phone) {
        long uid = server.auth.signUp(phone, "pw-" + phone);
        try {
            OkHttpClient http = new OkHttpClient();
            JsonObject token = post(http, server, "oauth/token", "username", phone, "password", "pw-" + phone);
            JsonObject ticket = post(http, server, "oauth/ticket", "issue_type", "multi",
                    "access_token", token.get("access_token").getAsString());
            return new String[]{String.valueOf(uid),
                    ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString()};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(OkHttpClient http, TestServer server, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return JsonParser.parseString(http.newCall(req).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
    }

    /** Lets the main thread and the app's background work run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
