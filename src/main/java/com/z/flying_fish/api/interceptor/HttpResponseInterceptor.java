/*
 * An OkHttp interceptor that times each call and then reshapes text-like responses before the app
 * sees them. intercept proceeds down the chain, measures the elapsed time and hands the response
 * to rewriteBody. rewriteBody uses isPlaintext to pick the bodies to touch. It parses each one as
 * a BaseModel, drops the content of a failed model, turns an empty title array into an empty
 * string, and sends on a rebuilt response. The one Gson instance serves both the parsing and the
 * re-serialising.
 */
package com.z.flying_fish.api.interceptor;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.z.flying_fish.bean.BaseModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class HttpResponseInterceptor implements Interceptor {

    /**
     * Fallback charset for request bodies whose content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    Gson gson = new Gson();

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so the difference holds even if the wall clock changes mid-call.
        // For example, 250,000,000 ns becomes 250 ms at the conversion below.
        long t1 = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        long t2 = System.nanoTime();
        long diff = t2 - t1;
        return rewriteBody(response, TimeUnit.NANOSECONDS.toMillis(diff));
    }

    /**
     * body.string() consumes the upstream body, so a rewritten response must carry a newly built
     * body. Any parse or read failure is swallowed: a body already read goes on as it came, else
     * the original response is returned.
     */
    private Response rewriteBody(Response response, long tookMs) {
        // The built copy holds the same ResponseBody object as the original, so reading it here
        // also reads the upstream body.
        Response clone = response.newBuilder().build();
        ResponseBody body = clone.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            String resp = null;
            try {
                // A body with no content type passes null here and throws. The catch then finds
                // resp still null, so the original response is returned untouched.
                if (isPlaintext(mediaType)) {
                    resp = body.string();
                    // Every plain-text body is parsed as a BaseModel, so a body that is not that
                    // JSON shape throws here and goes on unchanged.
                    BaseModel baseModel = gson.fromJson(resp, BaseModel.class);

                    // On failure the model is re-serialised without its content, so the title
                    // rewrite below works on that new JSON and not on the server's text.
                    if (!baseModel.isSucceed()) {
                        baseModel.setContent(null);
                        resp = gson.toJson(baseModel);
                    }
                    //将 "title":[] 转换成 "title":""
                    String resp2;
                    // Only the exact text "title":[] matches, so a spaced form such as "title": []
                    // is left alone; replace changes every occurrence. For example, {"title":[]}
                    // becomes {"title":""}.
                    if (resp.contains("\"title\":[]")) {
                        resp2 = resp.replace("\"title\":[]", "\"title\":\"\"");
                    } else {
                        resp2 = resp;
                    }

                    body = ResponseBody.create(body.contentType(), resp2);

                    return response.newBuilder()
                            .body(body)
                            .build();
                }
            } catch (Exception e) {
                // By this point the body has already been read, so handing on the original
                // response would pass an exhausted body.
                if (resp != null) {
                    return response.newBuilder().body(ResponseBody.create(mediaType, resp)).build();
                }
            }
        }
        return response;
    }

    private boolean isPlaintext(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html")
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the request body into an in-memory buffer and resolves its charset from the content
     * type. Failures are printed, not thrown.
     */
    private void bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
