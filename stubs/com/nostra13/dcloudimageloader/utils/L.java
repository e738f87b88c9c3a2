// Stand-in for the uni-app runtime's bundled logger (not served anywhere).
package com.nostra13.dcloudimageloader.utils;

import android.util.Log;

public final class L {
    public static void e(Throwable t) {
        Log.e("L", String.valueOf(t.getMessage()), t);
    }
}
