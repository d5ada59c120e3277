package com.z.flying_fish.api;

import com.z.flying_fish.constant.Global;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session the server hands out: the name=value part of each Set-Cookie header is saved
 * through Global.saveCookie, the last one winning.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String header : response.headers("Set-Cookie")) {
            Global.saveCookie(header.split(";")[0]);
        }
        return response;
    }
}
