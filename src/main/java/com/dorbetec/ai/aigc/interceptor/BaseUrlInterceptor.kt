package com.dorbetec.ai.aigc.interceptor

import com.blankj.utilcode.util.CacheDiskUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the environment chosen in PrivateActivity: scheme, host and port come from
 * the cached BASE_URL, or PMS_URL for requests marked "api: webApi"; the path stays. A request
 * marked "replace-url: false" keeps its address. Without a cached address nothing changes.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader("replace-url").removeHeader("api")
        if (request.header("replace-url") == "false") {
            return chain.proceed(builder.build())
        }
        val key = if (request.header("api") == "webApi") "PMS_URL" else "BASE_URL"
        val base = CacheDiskUtils.getInstance().getString(key)?.toHttpUrlOrNull()
            ?: return chain.proceed(builder.build())
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(builder.url(url).build())
    }
}
