// Stand-in for the uni-app runtime (not served anywhere): the splash a host hands over when it opens a mini program.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appId, String appVersion, String extra);

    void onCloseSplash(ViewGroup rootView);
}
