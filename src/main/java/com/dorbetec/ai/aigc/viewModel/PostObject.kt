/*
 * POST counterpart of the GET helper: it sends a body request synchronously and converts the
 * response to whatever type T the caller chooses, with the same interceptor, type-tagging and
 * error-wrapping steps.
 */
package com.dorbetec.ai.aigc.viewModel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Because the function is inline with a reified T, typeOf<T>() sees the caller's real type
 * argument, such as List<String>, and the final cast is checked at runtime.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postObject(
    path: String,
    tag: Any? = Any(),
    noinline block: (BodyRequest.() -> Unit)? = null,
): T {
    coroutineContext.ensureActive()
    val request: BaseRequest = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // Applied after the defaults, so it may override the method, path or tag. It is the only
        // place a body is attached here.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        // A result that is not a T fails the cast with ClassCastException, which the last catch
        // turns into ConvertException.
        response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure during conversion is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
