// Stand-in for the uni-app runtime (not served anywhere): the instance a module runs in.
package io.dcloud.feature.uniapp.common;

import android.content.Context;
import android.net.Uri;

public class UniSDKInstance {
    private final Context context;
    private final Context originalContext;

    public UniSDKInstance(Context context, Context originalContext) {
        this.context = context;
        this.originalContext = originalContext;
    }

    /** The screen the mini program shows in. */
    public Context getContext() {
        return context;
    }

    /** The host app's own context. */
    public Context getOriginalContext() {
        return originalContext;
    }

    /** A local path becomes a uri of the given scheme that the mini program can load. */
    public Uri rewriteUri(Uri uri, String type) {
        if ("file".equals(type) && uri.getScheme() == null) {
            return Uri.fromFile(new java.io.File(uri.getPath()));
        }
        return uri;
    }
}
