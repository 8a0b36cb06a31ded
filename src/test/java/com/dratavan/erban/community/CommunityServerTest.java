package com.dratavan.erban.community;

import com.dratavan.testserver.TestServer;

import org.junit.After;

/** A community test: a fresh local server and IM for each test ({@link CommunityTestSession#startServer}), stopped after it. */
public abstract class CommunityServerTest {

    protected final TestServer server = CommunityTestSession.startServer();

    @After
    public void stop() {
        server.stop();
    }
}
