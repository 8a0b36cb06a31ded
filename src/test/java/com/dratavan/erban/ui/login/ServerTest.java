package com.dratavan.erban.ui.login;

import com.dratavan.testserver.TestServer;

import org.junit.After;
import org.junit.Before;

import io.reactivex.schedulers.Schedulers;

/** A test with a fresh local server for each test, the app pointed at it (AccountTestSession.startServer / stopServer). */
public abstract class ServerTest {

    protected TestServer server;

    @Before
    public void startTestServer() {
        server = AccountTestSession.startServer();
    }

    @After
    public void stopTestServer() {
        // the app's timers on Rx's threads (countdowns, tickers) stop with the test. Robolectric keeps the test's screens
        // but clears the main queue: a dialog that closed itself on its countdown in a later test would lift a queue
        // barrier of that test's windows, one of the same number as the layout it was left waiting for
        Schedulers.shutdown();
        Schedulers.start();
        AccountTestSession.stopServer(server);
    }
}
