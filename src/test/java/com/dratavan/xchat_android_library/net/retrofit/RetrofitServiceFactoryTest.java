/*
 * Runs a JDK HttpServer on a loopback port that records each request's query string and
 * need_update_url header. It points RetrofitServiceFactory at that server and checks what the
 * factory adds to outgoing requests. The common params are static on the factory, so tearDown
 * resets them to 0/null and stops the server.
 */
package com.dratavan.xchat_android_library.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceFactoryTest {

    interface Api {
        @GET("/echo")
        Single<ResponseBody> echo(@Query("a") String a);

        @Headers("need_update_url:false")
        @GET("/echo")
        Single<ResponseBody> echoOwnUrl();
    }

    private HttpServer server;
    private final List<String> queries = new ArrayList<>();
    private final List<String> updateHeaders = new ArrayList<>();

    private void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            updateHeaders.add(exchange.getRequestHeaders().getFirst("need_update_url"));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the two bytes written, so the response is sent as a
            // fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RetrofitServiceFactory.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        RetrofitServiceFactory.setCommonParams(0, null);
        if (server != null) server.stop(0);
    }

    @Test
    public void loggedInRequestsCarryUidAndTicket() throws Exception {
        startServer();
        // With uid 0 and a null ticket, only the method's own query goes out, with no pub_
        // parameters.
        RetrofitServiceFactory.setCommonParams(0, null);
        RetrofitServiceFactory.create(Api.class).echo("1").blockingGet().close();
        assertEquals("a=1", queries.get(0));

        RetrofitServiceFactory.setCommonParams(42, "t-1");
        RetrofitServiceFactory.create(Api.class).echo("1").blockingGet().close();
        // Once a uid and ticket are set, pub_uid and pub_ticket are appended after the method's
        // own a=1.
        assertEquals("a=1&pub_uid=42&pub_ticket=t-1", queries.get(1));
    }

    @Test
    public void theUrlHeaderIsNotSent() throws Exception {
        startServer();
        RetrofitServiceFactory.create(Api.class).echoOwnUrl().blockingGet().close();
        // The annotation puts the header on the request, yet the server sees null, so the client
        // strips it before sending.
        assertNull(updateHeaders.get(0));
    }
}
