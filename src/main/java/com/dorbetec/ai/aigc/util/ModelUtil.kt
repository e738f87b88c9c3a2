/*
 * Starts the hosted uni-app mini program. openModel gathers the cached tokens, both back-end
 * addresses, the environment and the app's light or dark theme into a UniAuthData. It passes that
 * as JSON extra data, together with the splash view and the page path, and keeps the opened
 * instance in AppApplication.UniMP.mp.
 */
package com.dorbetec.ai.aigc.util

import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorbetec.ai.aigc.base.AppApplication
import com.dorbetec.ai.aigc.data.UniAuthData
import com.dorbetec.ai.aigc.widge.SplashView
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.UniMPOpenConfiguration
import org.json.JSONObject

object ModelUtil {
    /** The mini program this app hosts. */
    const val APP_ID = "__UNI__AIGC"

    /**
     * Opens the mini program with the login state as its extra data. params (such as
     * "shareFilePath=...") is added as the query of the page path.
     */
    fun openModel(
        context: Context,
        appId: String? = null,
        pageUrl: String? = null,
        offLine: Boolean = false,
        params: String? = null,
        tag: String? = null
    ) {
        val cache = CacheDiskUtils.getInstance()
        val auth = UniAuthData().apply {
            accessToken = cache.getString("AccessToken")
            refreshToken = cache.getString("RefreshToken")
            baseUrl = cache.getString("BASE_URL")
            pmsUrl = cache.getString("PMS_URL")
            // ENV falls back to "prod" while no environment has been chosen.
            env = cache.getString("ENV", "prod")
            // The app's own mode wins, and the system uiMode decides only when it is null. In both
            // cases only the night bits are tested: night-yes gives "dark", anything else "light".
            val uiMode = AppApplication.instance.mode ?: context.resources.configuration.uiMode
            theme = if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
            this.pageUrl = pageUrl
            this.offLine = offLine
            from = tag
        }
        val configuration = UniMPOpenConfiguration().apply {
            splashClass = SplashView::class.java
            extraData = JSONObject(GsonUtils.toJson(auth))
            // Example: pageUrl "pages/index" with params "a=1" gives "pages/index?a=1"; a null
            // pageUrl gives "?a=1"; with no params the path is just pageUrl.
            path = if (params != null) "${pageUrl ?: ""}?$params" else pageUrl
        }
        try {
            AppApplication.UniMP.mp = DCUniMPSDK.getInstance().openUniMP(context, appId ?: APP_ID, configuration)
        } catch (e: Exception) {
            LogUtils.e("openModel", e.message)
        }
    }
}
