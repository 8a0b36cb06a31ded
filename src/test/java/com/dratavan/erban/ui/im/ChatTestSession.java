package com.dratavan.erban.ui.im;

import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.local.NimServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** For the chat tests: the app pointed at a fresh local server, and a user signed up there and logged in through the app. */
public final class ChatTestSession {

    private ChatTestSession() {
    }

    /** One server for the whole test run: the app's HTTP client keeps the base URL it was made with. */
    private static TestServer server;

    public static synchronized TestServer startServer() {
        if (server == null) {
            server = TestServer.start();
        }
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
        NimServer.get().reset();
        return server;
    }

    /**
     * Signs the phone up on the server and logs it in as the app keeps a log-in: the account and ticket
     * (which every request then carries) and the IM log-in. Gives its uid.
     */
    public static long logIn(TestServer server, String phone) {
        long uid = server.auth.signUp(phone, "pw-" + phone);
        try {
            OkHttpClient http = new OkHttpClient();
            JsonObject token = post(http, server, "oauth/token", "username", phone, "password", "pw-" + phone);
            JsonObject ticket = post(http, server, "oauth/ticket", "issue_type", "multi",
                    "access_token", token.get("access_token").getAsString());
            AccountInfo account = AuthModel.get().getCurrentAccountInfo();
            account.setUid(uid);
            DemoCache.saveCurrentAccountInfo(account);
            TicketInfo.Ticket t = new TicketInfo.Ticket();
            t.setTicket(ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString());
            TicketInfo tickets = new TicketInfo();
            tickets.setTickets(new ArrayList<>(Collections.singletonList(t)));
            DemoCache.saveTicketInfo(tickets);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(uid), "token"));
        return uid;
    }

    private static JsonObject post(OkHttpClient http, TestServer server, String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return JsonParser.parseString(http.newCall(req).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
    }

    /** Runs the app's call to its end, letting the main thread work meanwhile. */
    public static <T> T await(Single<T> single) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(value::set, error::set);
        waitFor(() -> value.get() != null || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return value.get();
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
