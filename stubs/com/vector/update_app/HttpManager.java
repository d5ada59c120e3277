// Replacement for the unserved library com.vector update_app: the HTTP manager the app supplies
// (com.z.flying_fish.UpdateAppHttpUtil) to send the update check.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** The reply of a request. */
    interface Callback {

        void onResponse(String result);

        void onError(String error);
    }
}
