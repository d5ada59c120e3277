// Stand-in for the Alibaba (Taobao) sign-in service (com.ali.auth.third, not served): the login
// answers without a page of its own, so no activity result is ever its.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {

    /** False: the result belongs to the caller. */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
