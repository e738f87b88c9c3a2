// Stand-in for the JPush client (not served anywhere): the user's consent to push data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean isAuth() {
        return auth;
    }
}
