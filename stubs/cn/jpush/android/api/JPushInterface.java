// Stand-in for the JPush client (not served anywhere): keeps the push state on this device. The
// registration id is made once per install and kept in the app's preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Push starts only once the user's consent was passed on. */
    public static void init(Context context) {
        if (!JCollectionAuth.isAuth()) {
            return;
        }
        initialized = true;
        stopped = false;
        getRegistrationID(context);
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }

    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
