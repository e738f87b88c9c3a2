// Stand-in for the Net library (com.drake.net, not served here): request hooks and the log interceptor.
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.request.BaseRequest
import okhttp3.Interceptor
import okhttp3.Response

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

/** Logs each request and the status it got, when enabled. */
class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (enabled) Log.d("Net", "${chain.request().method} ${chain.request().url} -> ${response.code}")
        return response
    }
}
