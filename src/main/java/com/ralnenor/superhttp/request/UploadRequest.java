/*
 * Builds one POST from the collected params and files and sends it asynchronously on the shared
 * client. The reply is decoded on OkHttp's thread, and the outcome is then posted to the main
 * thread. request() builds the body when it is called, so every addParam and addFile must come
 * before it. The callback's type decides the decoding: String passes the raw text through, and any
 * other type is parsed as a JSON object whose code is checked, unless the type has isSucceed().
 */
package com.ralnenor.superhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnenor.superhttp.callback.SimpleCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST: a form, or with multipart a multipart body that can carry files. The reply is
 * decoded into the callback's type; a failed transport, HTTP status or reply code goes to onFail.
 */
public class UploadRequest {

    /**
     * The reply code of a call that succeeded; another code goes to onFail with the reply's msg.
     */
    private static final int SUCCEED = 200;

    private final OkHttpClient client;
    private final HttpUrl url;
    private final boolean multipart;
    /**
     * Insertion order is kept, so form fields go out in the order they were added; a repeated key
     * replaces the earlier value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Read only in multipart mode; files added to a plain form request are not sent.
     */
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadRequest(OkHttpClient client, HttpUrl url, boolean multipart) {
        this.client = client;
        this.url = url;
        this.multipart = multipart;
    }

    /**
     * A null value is left out.
     */
    public UploadRequest addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public UploadRequest addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public <T> void request(final SimpleCallBack<T> callBack) {
        client.newCall(new Request.Builder().url(url).post(body()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, and string() can be read only once per
                // response.
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> callBack.onFail(response.code(), response.message()));
                    return;
                }
                final T result;
                // Parse and decode errors surface as RuntimeExceptions; the catch turns them into
                // onFail with the HTTP status (usually 200 at this point) and the exception's
                // message.
                try {
                    if (callBack.getType() == String.class) {
                        result = (T) text;
                    } else {
                        JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
                        // A reply without code counts as succeeded; for example,
                        // {"code":401,"msg":"x"} produces onFail(401, "x") unless the type checks
                        // itself.
                        int code = reply.has("code") ? reply.get("code").getAsInt() : SUCCEED;
                        if (code != SUCCEED && !checksItself(callBack.getType())) {
                            String msg = reply.has("msg") ? reply.get("msg").getAsString() : null;
                            main.post(() -> callBack.onFail(code, msg));
                            return;
                        }
                        result = new Gson().fromJson(reply, callBack.getType());
                    }
                } catch (RuntimeException e) {
                    main.post(() -> callBack.onFail(response.code(), e.getMessage()));
                    return;
                }
                main.post(() -> callBack.onSuccess(result));
            }
        });
    }

    /**
     * A type with isSucceed() gets a failed reply too, and tells the caller itself.
     */
    private static boolean checksItself(Type type) {
        try {
            // getMethod searches the raw class, including inherited public methods: BaseModel<Foo>
            // resolves to BaseModel, whose isSucceed() is found, so such a reply is decoded even
            // when code is not 200.
            TypeToken.get(type).getRawType().getMethod("isSucceed");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private RequestBody body() {
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        // The FORM type produces multipart/form-data; text parts come first, then each file as an
        // octet-stream part carrying the file's name.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            body.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        return body.build();
    }
}
