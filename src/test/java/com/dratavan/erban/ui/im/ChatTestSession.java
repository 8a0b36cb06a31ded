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
        AuthModel.get().reset();
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();
        account.setUid(uid);
        DemoCache.saveCurrentAccountInfo(account);
        TicketInfo.Ticket t = new TicketInfo.Ticket();
        t.setTicket(ticket(server, phone));
        TicketInfo tickets = new TicketInfo();
        tickets.setTickets(new ArrayList<>(Collections.singletonList(t)));
        DemoCache.saveTicketInfo(tickets);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(uid), "token"));
        return uid;
    }

    /** Logs a signed-up phone in over HTTP (password "pw-" + phone) and gives its ticket. */
    public static String ticket(TestServer server, String phone) {
        JsonObject token = post(server, "oauth/token", "username", phone, "password", "pw-" + phone);
        JsonObject ticket = post(server, "oauth/ticket", "issue_type", "multi",
                "access_token", token.get("access_token").getAsString());
        return ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString();
    }

    /** A request another user's app makes; gives the answer's data. */
    public static JsonObject post(TestServer server, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try {
            JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string())
                    .getAsJsonObject();
            return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
