/*
 * Builds a POST BodyRequest and lets the caller's block fill it. It then runs the global request
 * interceptor, sends the request synchronously through the request's OkHttp client, and converts
 * the reply to BaseResultData. The target type is recorded on the OkHttp request before sending so
 * the converter can read it. Cancellation and library NetExceptions pass through unchanged. Any
 * other converter failure is wrapped in a ConvertException that keeps the response.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.dorbetec.ai.aigc.base.BaseResultData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Response

/**
 * 发起POST请求并将结果转换为BaseResultData
 * @param path String
 * @param tag Any?
 * @param block (BodyRequest.() -> Unit)?
 * @return BaseResultData
 */
suspend inline fun CoroutineScope.postBaseResultData(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): BaseResultData {
    // Throws CancellationException before any work is done if the scope is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // Runs last, so it can override the defaults set above.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResultData>())
    val response: Response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<BaseResultData>(typeOf<BaseResultData>().javaType, response) as BaseResultData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
