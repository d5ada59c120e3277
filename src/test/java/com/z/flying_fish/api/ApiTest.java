/*
 * Runs two HTTP paths against the test backend that Backend points at. The first sends a plain
 * request through an OkHttpClient holding HttpResponseInterceptor. The second logs in, then sends
 * changeUserInfo with a multipart avatar and reads back the stored head image.
 */
package com.z.flying_fish.api;

import com.orhanobut.hawk.Hawk;
import com.z.flying_fish.Backend;
import com.z.flying_fish.api.interceptor.HttpResponseInterceptor;
import com.z.flying_fish.bean.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void aPlainTextReplyThatIsNoModelStaysReadable() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpResponseInterceptor()).build();
        // The page at make.php is HTML, not a model, so the body must still read as its text after
        // the interceptor has seen it; try-with-resources closes the response.
        try (Response page = client.newCall(new Request.Builder().url(Backend.url() + "/make.php").build()).execute()) {
            assertTrue(page.body().string().contains("<html"));
        }
    }

    @Test
    public void changeUserInfoUploadsTheAvatarItself() throws Exception {
        Backend.login("13800000005", "fish5678");
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        // The sign read from Hawk is the one the login above put there. toBlocking().first() holds
        // the test thread until the single reply arrives.
        BaseModel<?> reply = Api.getDefault().changeUserInfo(Hawk.get("sign"), 1, avatar,
                null, null, null, null, null, null).toBlocking().first();
        assertTrue(reply.getMessage(), reply.isSucceed());
        // head_img must now lie under /img/upload/, which shows the server took in the three bytes
        // sent.
        assertTrue(Backend.content("userInfo", "field", "").getAsJsonObject().get("head_img").getAsString().contains("/img/upload/"));
    }
}
