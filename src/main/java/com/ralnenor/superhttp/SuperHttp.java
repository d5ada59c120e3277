/*
 * Holds one shared OkHttp client and base URL, both set by init, and hands out UploadRequest
 * objects whose path is resolved against that base. init must run before post or upload, because
 * both use these two fields.
 */
package com.ralnenor.superhttp;

import com.ralnenor.superhttp.request.UploadRequest;
import com.z.flying_fish.api.interceptor.ServerInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Posts forms and multipart uploads to paths under the base URL given to init.
 */
public class SuperHttp {

    private static HttpUrl baseUrl;
    private static OkHttpClient client;

    public static void init(String url) {
        baseUrl = HttpUrl.get(url);
        client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
    }

    public static UploadRequest post(String path) {
        return new UploadRequest(client, baseUrl.resolve(path), false);
    }

    public static UploadRequest upload(String path) {
        return new UploadRequest(client, baseUrl.resolve(path), true);
    }
}
