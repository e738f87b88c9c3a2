/*
 * Performs a GET code request. Defaults for path, method, group and tag are set, and the caller's
 * block may change them. The global interceptor then runs, the call executes synchronously, and
 * the converter produces the Response result. Converter failures that are not cancellation or
 * NetException are rethrown as a ConvertException with the response attached.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Response

/**
 * 获取算术验证码
 * @param path String
 * @param tag Any?
 * @param block (UrlRequest.() -> Unit)?
 * @return Response
 */
suspend inline fun CoroutineScope.requestMathCodeResponse(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Response {
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        this.method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // Stores Response as the expected KType on the OkHttp request, which the converter below
    // targets.
    request.okHttpRequest.setKType(typeOf<Response>())
    val response: Response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<Response>(typeOf<Response>().javaType, response) as Response
    } catch (e: CancellationException) {
        // Cancellation is rethrown unwrapped, so structured concurrency still sees it.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
