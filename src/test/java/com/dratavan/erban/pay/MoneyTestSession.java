package com.dratavan.erban.pay;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import java.util.function.BooleanSupplier;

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
        return AccountTestSession.point(shared);
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        return AccountTestSession.keep(signUp(server, phone));
    }

    /** Signs a phone up on the server only; gives {uid, ticket}. */
    public static String[] signUp(TestServer server, String phone) {
        return AccountTestSession.signUp(server, phone);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }
}
