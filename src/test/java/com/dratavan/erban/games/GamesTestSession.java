package com.dratavan.erban.games;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import java.util.function.BooleanSupplier;

/** For the games tests: the app pointed at a fresh local server, and a user signed up there and logged in as the app keeps it. */
public final class GamesTestSession {

    private GamesTestSession() {
    }

    public static TestServer startServer() {
        return AccountTestSession.startServer();
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        return AccountTestSession.keep(AccountTestSession.signUp(server, phone));
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }
}
