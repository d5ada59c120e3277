/*
 * Builds the Retrofit client for the shop API: an OkHttpClient with a logging interceptor and
 * three project interceptors, a Gson converter for JSON bodies, and an RxJava adapter so that each
 * ApiService method returns an rx Observable. getDefault builds a new client and proxy on every
 * call and caches nothing, so a caller that wants one shared instance must keep the result.
 */
package com.z.flying_fish.api;

import com.google.gson.Gson;
import com.z.flying_fish.api.interceptor.HttpResponseInterceptor;
import com.z.flying_fish.api.interceptor.ServerInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 操作Retrofit的工具类
 */

public class Api {
    public static ApiService getDefault() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added, so the logged request is the one seen
        // before ServerInterceptor and the two after it act on it.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ServerInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new HttpResponseInterceptor())  //监听
                .build();

        // Retrofit rejects a base URL that does not end with a slash, and every relative path in
        // ApiService resolves under this one.
        return new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okClient)
                .build()
                .create(ApiService.class);
    }
}
