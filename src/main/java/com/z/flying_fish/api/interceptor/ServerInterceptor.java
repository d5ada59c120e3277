package com.z.flying_fish.api.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at the server named by the system property "flying_fish.server" (for
 * example http://127.0.0.1:8089), keeping path and query; without the property requests go to
 * the URLs the app names.
 */
public class ServerInterceptor implements Interceptor {

    public static final String PROPERTY = "flying_fish.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    }

    /**
     * The same for a page that a WebView opens.
     */
    public static String rewrite(String url) {
        return rewrite(HttpUrl.get(url)).toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
