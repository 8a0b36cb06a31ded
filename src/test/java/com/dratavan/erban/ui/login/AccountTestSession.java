package com.dratavan.erban.ui.login;

import static org.junit.Assert.assertTrue;

import com.dratavan.erban.application.XChatApplication;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** For the account tests: the app pointed at a fresh local server, and a user logged in through the app by phone and code. */
public final class AccountTestSession {

    private AccountTestSession() {
    }

    public static TestServer startServer() {
        TestServer server = TestServer.start();
        XChatApplication.handleRxErrors();
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
        return server;
    }

    public static void stopServer(TestServer server) {
        server.stop();
        System.clearProperty(UriProvider.KEY_SERVER_URL);
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Logs the phone in through AuthModel with the SMS code the server sent, with a nick and avatar set, and loads the user. */
    public static long logIn(TestServer server, String phone, String nick) {
        String before = AuthModel.get().getTicket();
        AuthModel.get().sendLoginCode(phone, 1).subscribe((s, t) -> { });
        waitFor(() -> server.auth.smsCode(null) != null);
        AuthModel.get().login(phone, "", server.auth.smsCode(null), "", "").subscribe((s, t) -> { });
        waitFor(() -> AuthModel.get().getCurrentUid() > 0 && !AuthModel.get().getTicket().isEmpty()
                && !AuthModel.get().getTicket().equals(before));
        long uid = AuthModel.get().getCurrentUid();
        post(server, "user/v2/update", "uid", String.valueOf(uid), "nick", nick, "avatar", "a.png",
                "ticket", AuthModel.get().getTicket());
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        waitFor(() -> UserModel.get().getCacheLoginUserInfo() != null
                && nick.equals(UserModel.get().getCacheLoginUserInfo().getNick()));
        return uid;
    }

    /** A request as another client would send it; gives the answer's data. */
    public static JsonObject post(TestServer server, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try {
            JsonObject body = JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
            return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
