/*
 * Implements the update library's two request methods over a private OkHttp client. Both resolve
 * the given url against UrlUtil.BASE_URL, so an absolute URL is kept as it is and a relative one
 * lands under the base. Results reach the library's callback on OkHttp's thread: the body text on
 * success, and a status-plus-body string on failure.
 */
package com.z.flying_fish;

import android.app.Activity;

import com.vector.update_app.HttpManager;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.constant.UrlUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update library's HTTP manager: sends its requests to paths under the app's base URL.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * A separate client with the same ServerInterceptor as SuperHttp, so a configured server
     * override applies to these requests too.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();

    /**
     * The replies go back through the update library, which moves them to the activity's thread.
     */
    public UpdateAppHttpUtil(Activity activity) {
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, HttpManager.Callback callBack) {
        // Params become query parameters encoded by the builder; for example, {version: 3} with
        // url check gives check?version=3 under the base.
        HttpUrl.Builder builder = HttpUrl.get(UrlUtil.BASE_URL).resolve(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, HttpManager.Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // Params are sent as a URL-encoded form body in the map's iteration order.
        send(new Request.Builder().url(HttpUrl.get(UrlUtil.BASE_URL).resolve(url)).post(form.build()).build(), callBack);
    }

    private void send(Request request, HttpManager.Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onResponse(body);
                } else {
                    // For example, a 404 with body "not found" reports "404 not found".
                    callBack.onError(response.code() + " " + body);
                }
            }
        });
    }
}
