// Stand-in for the JPush push service (cn.jpush.android, not served): no push server here; the
// registration id is made once per install, kept in SharedPreferences and announced to the app's
// receiver with the registration broadcast, as the service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";

    /** The id this install is registered under, made on the first call. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
            context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                    .setPackage(context.getPackageName())
                    .putExtra("cn.jpush.android.REGISTRATION_ID", id));
        }
        return id;
    }

    /** The app sets no alias and there is no push server, so there is none to drop. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
