package com.dratavan.erban.community;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import okhttp3.Request;

/** For the community tests: the app pointed at a fresh local server, and a user signed up there and logged in through the app. */
public final class CommunityTestSession {

    private CommunityTestSession() {
    }

    public static TestServer startServer() {
        TestServer server = AccountTestSession.startServer();
        NimServer.get().reset();
        return server;
    }

    /**
     * Signs the phone up on the server and logs it in as the app keeps a log-in: the account and ticket
     * (which every request then carries) and the IM log-in. Gives its uid.
     */
    public static long logIn(TestServer server, String phone) {
        long uid = AccountTestSession.keep(AccountTestSession.signUp(server, phone));
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(uid), "token"));
        return uid;
    }

    public static <T> T await(Single<T> single) {
        return AccountTestSession.await(single);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /** Posts a dynamic as the user of ticket (a JSON body, as the app's publish sends); gives its id. */
    public static long publishAs(TestServer server, String ticket, long uid, String content, long worldId) {
        try {
            String json = "{\"uid\":" + uid + ",\"worldId\":" + worldId + ",\"type\":0,\"content\":\"" + content + "\"}";
            Request req = new Request.Builder().url(server.baseUrl() + "dynamic/publish?ticket=" + ticket)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
            AccountTestSession.HTTP.newCall(req).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return (Long) server.community.dynamics().get(0).get("dynamicId");
    }

    /** Signs a phone up on the server and logs it in there only (not in the app); gives {uid, ticket}. */
    public static String[] otherUser(TestServer server, String phone, String nick) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "uid", user[0], "nick", nick, "ticket", user[1]);
        return user;
    }
}
