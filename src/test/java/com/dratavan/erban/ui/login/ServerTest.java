package com.dratavan.erban.ui.login;

import com.dratavan.testserver.TestServer;

import org.junit.After;
import org.junit.Before;

/** A test with a fresh local server for each test, the app pointed at it (AccountTestSession.startServer / stopServer). */
public abstract class ServerTest {

    protected TestServer server;

    @Before
    public void startTestServer() {
        server = AccountTestSession.startServer();
    }

    @After
    public void stopTestServer() {
        AccountTestSession.stopServer(server);
    }
}
