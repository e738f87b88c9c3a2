package com.dorbetec.ai.aigc.interceptor

import com.blankj.utilcode.util.CacheDiskUtils
import com.dorbetec.ai.aigc.data.Organization
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the cached access token, unless the request brings its own Authorization, and the current
 * company and project that the modules cache as "Organization".
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = CacheDiskUtils.getInstance().getString("AccessToken")
        if (request.header("Authorization") == null && !token.isNullOrEmpty()) {
            builder.header("Authorization", token)
        }
        (CacheDiskUtils.getInstance().getSerializable("Organization") as? Organization)?.let { org ->
            org.companyId?.let { builder.header("coId", it) }
            org.projectId?.let { builder.header("pjId", it) }
        }
        return chain.proceed(builder.build())
    }
}
