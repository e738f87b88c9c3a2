/*
 * Performs a blocking GET request from a coroutine and turns the response into a LoginData through
 * the request's configured converter. The request is built first, then passed to the optional
 * caller block, then to the global request interceptor, so the interceptor sees the caller's
 * parameters. Converter failures other than cancellation and network exceptions are wrapped as a
 * ConvertException.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dorbetec.ai.aigc.data.LoginData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal suspend inline fun CoroutineScope.getLoginData(path: String, tag: Any? = null, noinline block : (UrlRequest.() -> Unit)? = null) : LoginData
{
    // Stops with a cancellation exception before any network work starts if the scope has already
    // been cancelled.
    coroutineContext.ensureActive()
	val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
	block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<LoginData>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert(typeOf<LoginData>().javaType, response) as LoginData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure inside the converter is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
