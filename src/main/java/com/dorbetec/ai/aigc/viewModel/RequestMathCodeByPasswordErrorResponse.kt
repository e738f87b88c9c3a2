/*
 * Creates a GET UrlRequest and lets the caller's block add parameters. It then passes the request
 * through NetConfig's interceptor, executes it on the request's OkHttp client, and hands the
 * response to the configured converter with Response as the target type. Conversion errors other
 * than cancellation and NetException are wrapped in a ConvertException.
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
 * 密码错误后获取验证码
 * @param path String
 * @param tag Any?
 * @param block (UrlRequest.() -> Unit)?
 * @return Response
 */
suspend inline fun CoroutineScope.requestMathCodeByPasswordErrorResponse(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Response {
    // Stops early with CancellationException if the scope was cancelled, before any request is
    // built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        this.method = Method.GET
        // Groups the request under the scope's CoroutineExceptionHandler, which is null when the
        // context has none.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Response>())
    val response: Response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<Response>(typeOf<Response>().javaType, response) as Response
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
