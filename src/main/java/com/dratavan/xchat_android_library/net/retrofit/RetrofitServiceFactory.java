/*
 * Builds Retrofit service proxies against a switchable server and adds login parameters to
 * outgoing requests. The Retrofit instance is cached and rebuilt whenever baseUrl differs from the
 * address it was built with, while one OkHttpClient is kept across rebuilds. The interceptor reads
 * baseUrl, uid and ticket at request time, so setBaseUrl and setCommonParams also affect services
 * created earlier.
 */
package com.dratavan.xchat_android_library.net.retrofit;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * 创建访问应用服务端的 Retrofit 接口。
 * <p>
 * 服务端地址由 {@link #setBaseUrl} 设定（UriProvider 选定环境后设置）。登录后每个请求都带上
 * 公共参数 pub_uid 与 pub_ticket（请求里已有同名参数时不再添加）。带请求头 need_update_url:false
 * 的请求使用调用方给的完整地址，这个请求头不会发出去。
 */
public class RetrofitServiceFactory {

    public static final String PARAM_UID = "pub_uid";
    public static final String PARAM_TICKET = "pub_ticket";
    private static final String HEADER_NEED_UPDATE_URL = "need_update_url";

    /**
     * Once set through setBaseUrl it always ends in a slash, which Retrofit requires of base URLs;
     * volatile so interceptor threads see updates.
     */
    private static volatile String baseUrl = "https://api.service-host.example/";
    private static volatile long uid;
    private static volatile String ticket;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static OkHttpClient client;

    public static synchronized void setBaseUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 登录状态改变时设置；uid 为 0 表示未登录，此时不带公共参数
     */
    public static void setCommonParams(long currentUid, String currentTicket) {
        uid = currentUid;
        ticket = currentTicket;
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    /**
     * baseUrl is read once into url, so the comparison, the builder and retrofitBaseUrl all use
     * one value even if another thread changes it meanwhile.
     */
    private static synchronized Retrofit retrofit() {
        String url = baseUrl;
        if (retrofit == null || !url.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    // ServiceResult<Void>: Gson may not build a Void on the JVM (its constructor is closed to it)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                                @Override
                                public void write(JsonWriter out, Void value) throws IOException {
                                    out.nullValue();
                                }

                                @Override
                                public Void read(JsonReader in) throws IOException {
                                    in.skipValue();
                                    return null;
                                }
                            }).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = url;
        }
        return retrofit;
    }

    /**
     * Lazy creation is only reached from the synchronized retrofit(), which keeps this check from
     * creating two clients; timeouts are 15 s to connect and 20 s to read or write.
     */
    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .build();
        }
        return client;
    }

    static final class CommonParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            HttpUrl url = request.url();
            // Only the header's presence is checked, not its value; such requests keep their own
            // URL, and the header is stripped before sending.
            if (request.header(HEADER_NEED_UPDATE_URL) != null) {
                builder.removeHeader(HEADER_NEED_UPDATE_URL);
            } else {
                // Other requests take the scheme, host and port of the current baseUrl with path
                // and query kept, so a service created before setBaseUrl goes to the new server.
                HttpUrl base = HttpUrl.get(baseUrl);
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                builder.url(url);
            }
            // uid and ticket are each read once into locals, so a concurrent setCommonParams
            // cannot change them between the check and the appended value.
            long currentUid = uid;
            if (currentUid != 0) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                // A parameter already present wins; the ticket is only added when non-empty, so a
                // logged-in uid with an empty ticket sends pub_uid alone.
                if (url.queryParameter(PARAM_UID) == null) {
                    urlBuilder.addQueryParameter(PARAM_UID, String.valueOf(currentUid));
                }
                String currentTicket = ticket;
                if (!TextUtils.isEmpty(currentTicket) && url.queryParameter(PARAM_TICKET) == null) {
                    urlBuilder.addQueryParameter(PARAM_TICKET, currentTicket);
                }
                builder.url(urlBuilder.build());
            }
            return chain.proceed(builder.build());
        }
    }
}
