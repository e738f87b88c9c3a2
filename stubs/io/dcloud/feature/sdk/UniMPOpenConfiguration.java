// Stand-in for the uni-app runtime (not served anywhere): how a mini program is opened.
package io.dcloud.feature.sdk;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public Class<? extends IDCUniMPAppSplashView> splashClass;
    public JSONObject extraData = new JSONObject();
    public String path;
    public String redirectPath;
}
