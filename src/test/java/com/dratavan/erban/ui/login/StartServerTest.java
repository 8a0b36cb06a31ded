package com.dratavan.erban.ui.login;

import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** A test of the app's start: a local server that starts before the app does, so that the app reads its address as it starts. */
public abstract class StartServerTest {

    protected static TestServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
    }

    @Before
    public void keepOneProcess() {
        AccountTestSession.keepOneProcess();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(UriProvider.KEY_SERVER_URL);
        server.stop();
    }
}
