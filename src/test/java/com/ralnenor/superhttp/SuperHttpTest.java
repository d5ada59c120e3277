/*
 * Robolectric tests of the SuperHttp request builder against a local JDK HttpServer that echoes
 * each request's path and body inside a JSON envelope. start runs before every test and points the
 * app's clients at the server through the ServerInterceptor property. stop shuts the server down
 * and clears that property. Each test fires a request whose callback fills a one-slot box. The
 * assertions read the box and the last request the server saw.
 */
package com.ralnenor.superhttp;

import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.sun.net.httpserver.HttpServer;
import com.z.flying_fish.api.interceptor.ServerInterceptor;
import com.z.flying_fish.Ui;
import com.z.flying_fish.bean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuperHttpTest {

    private HttpServer server;
    private String received;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody());
            // Paths ending in refused keep HTTP 200 but put code 400 in the JSON. Paths ending in
            // missing get HTTP 404, so the two kinds of failure come from different layers.
            int code = exchange.getRequestURI().getPath().endsWith("refused") ? 400 : 200;
            // The echo holds the path and body, for example "/tk/createShareImg sign=s1".
            byte[] reply = ("{\"code\":" + code + ",\"msg\":\"no\",\"content\":{\"echo\":\"" + received + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("missing") ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(ServerInterceptor.PROPERTY);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096-byte chunks until read stops returning data.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** A callback of the reply's text that puts the text, or the failure's code, in the box. */
    private static SimpleCallBack<String> into(Object[] box) {
        return new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                box[0] = body;
            }

            @Override
            public void onFail(int code, String msg) {
                box[0] = code;
            }
        };
    }

    @Test
    public void postSendsTheFormAndDecodesTheReplyIntoTheCallbackType() throws Exception {
        Object[] box = new Object[1];
        // The null-valued parameter must be left out, because the echoed body is only sign=s1.
        SuperHttp.post("tk/createShareImg").addParam("sign", "s1").addParam("skipped", null)
                .request(new SimpleCallBack<BaseModel<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseModel<Map<String, String>> model) {
                        box[0] = model;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        box[0] = msg;
                    }
                });
        Ui.until(() -> box[0]);
        // The reply's JSON was decoded into the callback's generic type, here a BaseModel wrapping
        // a map.
        BaseModel<Map<String, String>> model = (BaseModel<Map<String, String>>) box[0];
        assertTrue(model.isSucceed());
        assertEquals("/tk/createShareImg sign=s1", model.getContent().get("echo"));
    }

    @Test
    public void uploadSendsMultipartAndAnHttpErrorGoesToOnFail() throws Exception {
        Object[] box = new Object[1];
        SuperHttp.upload("newMemberInfo").addParam("m_id", "7").request(into(box));
        Ui.until(() -> box[0]);
        // A multipart body names each part, so the field appears as name="m_id" followed by its
        // value.
        assertTrue(received.contains("name=\"m_id\"") && received.contains("7"));
        box[0] = null;
        SuperHttp.post("missing").addParam("a", "b").request(into(box));
        Ui.until(() -> box[0]);
        // HTTP 404 reaches onFail with the status as its code, boxed as an Integer.
        assertEquals(404, box[0]);
    }

    @Test
    public void aRefusedReplyGoesToOnFailUnlessTheTypeChecksItself() throws Exception {
        Object[] box = new Object[1];
        SuperHttp.post("refused").addParam("a", "b").request(new SimpleCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> reply) {
                box[0] = reply;
            }

            @Override
            public void onFail(int code, String msg) {
                box[0] = code + " " + msg;
            }
        });
        Ui.until(() -> box[0]);
        // For a plain map, JSON code 400 under HTTP 200 still counts as a failure and carries the
        // reply's msg.
        assertEquals("400 no", box[0]);
        box[0] = null;
        SuperHttp.post("refused").addParam("a", "b").request(new SimpleCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                box[0] = model;
            }

            @Override
            public void onFail(int code, String msg) {
                box[0] = msg;
            }
        });
        Ui.until(() -> box[0]);
        // When typed as BaseModel, the same reply reaches onSuccess, and the caller reads the code
        // and msg itself.
        assertEquals("no", ((BaseModel<Object>) box[0]).getMessage());
    }
}
